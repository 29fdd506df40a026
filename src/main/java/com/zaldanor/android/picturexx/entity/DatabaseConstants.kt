/*
 * Kotlin const vals, which annotations and queries can use, so each table and column name is
 * spelled the same way in every place. The string value is the real SQL identifier, so changing
 * one renames that table or column for every user of the constant, and the stored schema and all
 * query text must change with it.
 */
package com.zaldanor.android.picturexx.entity

/**
 * Table and column names of picturexx.db, shared by the entities and (through an import) the DAOs.
 * They name the tables and columns that AppDatabase_Impl creates.
 */
const val TABLE_HOMEWORK_ITEM = "HomeworkItem"
const val TABLE_PAPER_ITEM = "PaperItem"
const val TABLE_QUESTION_ITEM = "QuestionItem"
const val TABLE_NOTE_ITEM = "NoteItem"
const val TABLE_SUBJECT_ITEM = "SubjectItem"

/**
 * Each value is the literal column name in SQL. The Kotlin constant name is only how code refers
 * to it, so raw query strings must match the value, not the constant name.
 */
const val COLUMN_HOMEWORK_ID = "homeworkId"
const val COLUMN_HOMEWORK_CODE = "homeworkCode"
const val COLUMN_HOMEWORK_TYPE = "homeworkType"
const val COLUMN_PAPER_CODE = "paperCode"
const val COLUMN_PAPER_COUNT = "paperCount"
const val COLUMN_QUESTION_ID = "questionId"
const val COLUMN_QUESTION_CODE = "questionCode"
const val COLUMN_NOTE_ID = "noteId"
const val COLUMN_NOTE_CODE = "noteCode"
const val COLUMN_SUBJECT_ID = "subjectId"
const val COLUMN_SUBJECT_CODE = "subjectCode"
const val COLUMN_SUBJECT_NAME = "subjectName"
const val COLUMN_SUBJECT_TYPE = "subjectType"
const val COLUMN_USER_CODE = "userId"
const val COLUMN_LANGUAGE_CODE = "languageCode"
const val COLUMN_NAME = "name"
const val COLUMN_TEXT = "text"
const val COLUMN_COVER_URL = "coverUrl"
const val COLUMN_LOCAL_COVER_URL = "localCoverUrl"
const val COLUMN_IMAGE_URL = "imageUrl"
const val COLUMN_LOCAL_IMAGE_URL = "localImageUrl"
const val COLUMN_SYNC_STATUS = "syncStatus"
const val COLUMN_CREATED_AT = "createdAt"
const val COLUMN_MODIFIED_AT = "modifyAt"
