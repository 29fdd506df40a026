package com.zaldanor.android.picturexx.splash

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.zaldanor.android.picturexx.GlobalLiveBus
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.ActivityMainBinding
import com.zaldanor.android.picturexx.process.CoreActivity
import com.zaldanor.android.picturexx.splash.widget.CommonMenuBar
import com.zaldanor.android.picturexx.view.MainFragment
import com.zaldanor.android.ui.base.RuntimePermissionActivity

/**
 * The launcher: hosts the home (MainFragment) above the bottom menu bar.
 */
class MainActivity : RuntimePermissionActivity() {

    companion object {
        private const val TAG_HOME = "home"
        private const val REQUEST_CODE_CORE = 21
    }

    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.menuBar.setOnClickView(object : CommonMenuBar.OnClickView {
            override fun onMenuClick(menu: Int) {
                when (menu) {
                    CommonMenuBar.MENU_0 -> showHome()
                    CommonMenuBar.MENU_CAMERA -> CoreActivity.start(this@MainActivity, "main_page")
                    // No "me" page is in this tree; the tab change is only announced.
                    CommonMenuBar.MENU_3 -> GlobalLiveBus.changeMeTab.value = menu
                }
            }
        })
        if (savedInstanceState == null) {
            showHome()
        }
    }

    /** Shows the home page (MainFragment) with the home tab of the menu bar selected. */
    fun showHome() {
        if (supportFragmentManager.findFragmentByTag(TAG_HOME) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, MainFragment(), TAG_HOME)
                .commit()
        }
        binding.menuBar.showMenu(CommonMenuBar.MENU_0)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the capture flow (CoreActivity.start asks for 21): the home is shown again.
        if (requestCode == REQUEST_CODE_CORE) {
            showHome()
        }
    }
}
