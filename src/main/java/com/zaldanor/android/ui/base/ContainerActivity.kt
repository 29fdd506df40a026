/*
 * Launches a screen that shows one fragment. Launcher collects the fragment class and its
 * arguments, then puts the class name and the argument Bundle into an intent for this activity. On
 * first creation, onCreate reads them back, creates the fragment through the fragment manager's
 * factory, gives it the arguments and puts it into the content area.
 */
package com.zaldanor.android.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * Hosts one fragment, named in the launching intent, with the arguments put on the [Launcher].
 */
class ContainerActivity : RuntimePermissionActivity() {

    companion object {
        private const val EXTRA_FRAGMENT = "extra_fragment"
        private const val EXTRA_ARGS = "extra_args"

        /**
         * Entry point: ContainerActivity.open(SomeFragment::class.java).put("id",
         * 3).launch(context).
         */
        fun open(fragmentClass: Class<out Fragment>) = Launcher(fragmentClass)
    }

    class Launcher(private val fragmentClass: Class<out Fragment>) {
        /**
         * Every put adds to this one Bundle, so a later put with the same key replaces the earlier
         * value.
         */
        private val args = Bundle()

        /** value: anything bundleOf accepts (String, Bundle, Serializable, ...). */
        fun put(key: String, value: Any?): Launcher {
            // bundleOf rejects value types a Bundle cannot hold by throwing
            // IllegalArgumentException, so a bad value fails at put rather than at launch.
            args.putAll(bundleOf(key to value))
            return this
        }

        fun launch(context: Context) {
            val intent = Intent(context, ContainerActivity::class.java)
                .putExtra(EXTRA_FRAGMENT, fragmentClass.name)
                .putExtra(EXTRA_ARGS, args)
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
            // an Activity, such as the application.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            // An intent without a fragment name ends the screen at once.
            val name = intent.getStringExtra(EXTRA_FRAGMENT) ?: return finish()
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
            fragment.arguments = intent.getBundleExtra(EXTRA_ARGS)
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }
}
