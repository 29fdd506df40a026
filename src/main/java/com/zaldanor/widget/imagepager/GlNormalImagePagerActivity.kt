/*
 * Shows the strings passed to open as a swiped, full-screen image pager on black, each page loaded
 * with Glide and the activity closed by a tap. open packs the strings and a start index into the
 * intent; onCreate reads them back, builds the pager in code and jumps to the start index only on
 * a fresh start.
 */
package com.zaldanor.widget.imagepager

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide

/**
 * Full-screen pager over images given by URL or path; a tap on an image closes it.
 */
class GlNormalImagePagerActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_URLS = "extra_urls"
        private const val EXTRA_POSITION = "extra_position"

        /**
         * position is an index into urls; it is applied only the first time the activity is
         * created.
         */
        fun open(context: Context, urls: Array<String>, position: Int) {
            val intent = Intent(context, GlNormalImagePagerActivity::class.java)
                .putExtra(EXTRA_URLS, urls)
                .putExtra(EXTRA_POSITION, position)
            // Starting an activity from a non-Activity context, such as an application context,
            // needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives an empty pager rather than a crash.
        val urls = intent.getStringArrayExtra(EXTRA_URLS) ?: emptyArray()
        val pager = ViewPager2(this)
        // Giving the pager an id lets the framework save and restore its state, including the
        // current page, across recreation.
        pager.id = android.R.id.list
        pager.setBackgroundColor(Color.BLACK)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = urls.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val imageView = ImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    // A tap on any page finishes the whole activity.
                    setOnClickListener { finish() }
                }
                return object : RecyclerView.ViewHolder(imageView) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val imageView = holder.itemView as ImageView
                Glide.with(imageView).load(urls[position]).into(imageView)
            }
        }
        setContentView(pager)
        // After recreation the pager restores its own page, so the start index from the intent is
        // applied only on a first launch, and without a scroll animation.
        if (savedInstanceState == null) {
            pager.setCurrentItem(intent.getIntExtra(EXTRA_POSITION, 0), false)
        }
    }
}
