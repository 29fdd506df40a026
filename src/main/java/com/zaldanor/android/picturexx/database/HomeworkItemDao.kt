/*
 * Room query interface for HomeworkItem rows, mostly filtered by userId and ordered newest first
 * by createdAt. The LiveData methods run their queries on their own and emit again when the table
 * changes. getAllSync and getItemBlocking return directly, and the database builder does not allow
 * main-thread queries, so they must run on a background thread.
 */
package com.zaldanor.android.picturexx.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zaldanor.android.picturexx.entity.HomeworkItem
import com.zaldanor.android.picturexx.entity.HomeworkWithPaperItem

@Dao
interface HomeworkItemDao {


    @Query("SELECT * FROM HomeworkItem " +
            "WHERE userId = :userId " +
            "ORDER BY createdAt DESC")
    fun getAll(userId: Long): LiveData<List<HomeworkItem>>

    @Query("SELECT * FROM HomeworkItem " +
            "WHERE userId = :userId " +
            "ORDER BY createdAt DESC")
    fun getAllSync(userId: Long): List<HomeworkItem>


    @Query(
        "SELECT distinct subjectCode FROM HomeworkItem " +
                "WHERE userId = :userId " +
                "ORDER BY createdAt DESC"
    )
    /**
     * Emits each distinct subjectCode that appears on the user's homework, so observers see the
     * current set of subjects in use.
     */
    fun getAllSubjectCode( userId:Long): LiveData<List<String>>


    @Query(
        "SELECT * FROM HomeworkItem " +
                "WHERE homeworkCode = :homeworkCode " +
                "ORDER BY createdAt DESC"
    )
    fun getItemBlocking(homeworkCode: String): HomeworkItem


    @Query(
        "SELECT * FROM HomeworkItem " +
                "WHERE homeworkCode = :homeworkCode " +
                "ORDER BY createdAt DESC"
    )
    fun getItem(homeworkCode: String): LiveData<HomeworkItem>


    /**
     * With REPLACE, inserting a homework whose homeworkCode already exists overwrites that row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg homeworkItem: HomeworkItem)


    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(vararg homeworkItem: HomeworkItem)


    @Query(
        "SELECT * FROM HomeworkItem " +
                " WHERE userId = :userId " +
                " ORDER BY createdAt DESC"
    )
    /**
     * Same filter and order as getAll, with each row mapped to HomeworkWithPaperItem.
     */
    fun getHomeworkWithPagerList(userId: Long): LiveData<List<HomeworkWithPaperItem>>


    @Query(
        "DELETE FROM HomeworkItem WHERE " +
                "userId = :userId"
    )
    fun deleteAllByUserId(userId: Long)


    @Query("DELETE FROM HomeworkItem where homeworkCode = :homeworkCode")
    fun deleteByCode(homeworkCode: String)

    /**
     * Removes homework rows for every user, unlike deleteAllByUserId.
     */
    @Query("DELETE FROM HomeworkItem ")
    fun deleteAll()

}
