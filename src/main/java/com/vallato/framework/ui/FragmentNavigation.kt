/*
 * Shows fragments inside one container view of a FragmentActivity. Each fragment is created by
 * class name through reflection and tagged with that name, so later class-based requests reuse the
 * existing instance. The opening methods that commit first hide, or for replace remove, the
 * fragment held in currentFragment. They then add or show the target and record it as current once
 * the transaction is committed. Some variants also put the transaction on the back stack under the
 * class name, and a back-stack listener keeps currentFragment on the fragment that is visible
 * again after a pop. Instances are built only through newInstance, with the activity and the
 * container id.
 */
package com.vallato.framework.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import com.vallato.framework.R
import java.lang.reflect.InvocationTargetException

/**
 * 用于在FragmentActivity中管理传入参数的Fragment
 *
 */
class FragmentNavigation private constructor(private val activity: FragmentActivity, private val body: Int) {

    /**
     * The fragment last committed as shown in body; the next open hides it, and it stays null
     * until the first open.
     */
    private var currentFragment: Fragment? = null
    private var classLoader: ClassLoader? = null
    private var mFragmentManager: FragmentManager? = null

    init {
        classLoader = activity.classLoader
        mFragmentManager = activity.supportFragmentManager
        // After a pop the fragment shown again in body becomes current, so the next open hides it.
        mFragmentManager!!.addOnBackStackChangedListener { currentFragment = mFragmentManager!!.fragments.lastOrNull { it.id == body && !it.isHidden } }
    }

    /**
     * Resolves clsName with the activity's class loader and calls its public no-argument
     * constructor. On any of the caught reflection failures it prints the stack trace and returns
     * null, so the class must be a Fragment with such a constructor.
     */
    private fun getFragment(clsName: String): Fragment? {
        val clazz: Class<*> = FragmentFactory.loadFragmentClass(classLoader!!, clsName)
        try {
            return clazz.getConstructor().newInstance() as Fragment?
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 普通打开界面
     */
    fun openFragment(cls: Class<out Fragment?>, args: Bundle?) {
        if (mFragmentManager == null || mFragmentManager!!.isDestroyed()) return
        val transaction = mFragmentManager!!.beginTransaction().setReorderingAllowed(true)
        // The class-name tag lets findFragmentByTag find this fragment next time, and args are set
        // only on a new instance, so reopening an existing one keeps its old arguments. Example:
        // open A, then B hides A and adds B, then A again hides B and shows the same A.
        var fragment = mFragmentManager!!.findFragmentByTag(cls.name)
        if (currentFragment != null) {
            transaction.hide(currentFragment!!)
        }
        if (fragment == null) {
            fragment = getFragment(cls.name)!!
            fragment.setArguments(args)
            transaction.add(body, fragment, cls.name)
        } else {
            transaction.show(fragment)
        }
        // currentFragment changes only when the transaction is committed, so a commit skipped
        // while finishing leaves it pointing at what is still shown.
        if (activity != null && !activity.isFinishing) {
            transaction.commit()
            currentFragment = fragment
        }
    }

    /**
     * 普通打开界面
     */
    fun openFragment(fragment: Fragment) {
        if (mFragmentManager == null || mFragmentManager!!.isDestroyed()) return
        val transaction = mFragmentManager!!.beginTransaction().setReorderingAllowed(true)
        if (currentFragment != null) {
            transaction.hide(currentFragment!!)
        }
        // When a fragment of the same class is already tagged, that instance is shown instead and
        // the passed fragment is never added.
        val existing = mFragmentManager!!.findFragmentByTag(fragment.javaClass.name)
        if (existing == null) {
            transaction.add(body, fragment, fragment.javaClass.name)
        } else {
            transaction.show(existing)
        }
        if (activity != null && !activity.isFinishing) {
            transaction.commit()
            currentFragment = existing ?: fragment
        }
    }

    /**
     * 添加Fragment并将参数传入
     */
    fun openFragmentAnimator(cls: Class<out Fragment?>, args: Bundle?) {
        if (mFragmentManager == null || mFragmentManager!!.isDestroyed()) return
        // The four animations are enter, exit, pop-enter and pop-exit; the pop pair applies only
        // if the transaction is later popped, which needs a back-stack entry this method does not
        // add.
        val transaction = mFragmentManager!!.beginTransaction().setReorderingAllowed(true).setCustomAnimations(
            R.anim.push_left_in, R.anim.push_left_out,
            R.anim.push_right_in, R.anim.push_right_out
        )
        var fragment = mFragmentManager!!.findFragmentByTag(cls.name)
        if (currentFragment != null) {
            transaction.hide(currentFragment!!)
        }
        if (fragment == null) {
            fragment = getFragment(cls.name)!!
            fragment.setArguments(args)
            transaction.add(body, fragment, cls.name)
        } else {
            transaction.show(fragment)
        }
        if (activity != null && !activity.isFinishing) {
            transaction.commit()
            currentFragment = fragment
        }
    }

    /**
     * 添加进入Fragment栈，退出时会被弹出
     */
    fun openAnimatorFragment(cls: Class<out Fragment?>, args: Bundle?) {
        if (mFragmentManager == null || mFragmentManager!!.isDestroyed()) return
        // Recording the transaction under the class name lets a back press undo it: the added
        // fragment is removed or the shown one hidden, the previous one is shown again, and the
        // init listener then resets currentFragment.
        val transaction = mFragmentManager!!.beginTransaction().setReorderingAllowed(true)
            .addToBackStack(cls.name).setCustomAnimations(
            R.anim.push_left_in, R.anim.push_left_out,
            R.anim.push_right_in, R.anim.push_right_out
        )
        var fragment = mFragmentManager!!.findFragmentByTag(cls.name)
        if (currentFragment != null) {
            transaction.hide(currentFragment!!)
        }
        if (fragment == null) {
            fragment = getFragment(cls.name)!!
            fragment.setArguments(args)
            transaction.add(body, fragment, cls.name)
        } else {
            transaction.show(fragment)
        }
        if (activity != null && !activity.isFinishing) {
            transaction.commit()
            currentFragment = fragment
        }
    }

    /**
     * 添加进入Fragment栈，退出时会被弹出
     */
    fun openAnimatorFragment(fragment: Fragment) {
        if (mFragmentManager == null || mFragmentManager!!.isDestroyed()) return
        val transaction = mFragmentManager!!.beginTransaction().setReorderingAllowed(true)
            .addToBackStack(fragment.javaClass.name).setCustomAnimations(
            R.anim.push_left_in, R.anim.push_left_out,
            R.anim.push_right_in, R.anim.push_right_out
        )
        if (currentFragment != null) {
            transaction.hide(currentFragment!!)
        }
        // Adds the given instance without looking for a fragment already tagged with its class
        // name.
        transaction.add(body, fragment, fragment.javaClass.name)
        if (activity != null && !activity.isFinishing) {
            transaction.commit()
            currentFragment = fragment
        }
    }

    /**
     * 替换Fragment
     */
    fun openReplaceFragment(cls: Class<out Fragment?>, args: Bundle?) {
        if (mFragmentManager == null || mFragmentManager!!.isDestroyed()) return
        val transaction = mFragmentManager!!.beginTransaction().setReorderingAllowed(true).setCustomAnimations(
            R.anim.push_left_in, R.anim.push_left_out,
            R.anim.push_right_in, R.anim.push_right_out
        )
        var fragment = mFragmentManager!!.findFragmentByTag(cls.name)
        if (currentFragment != null) {
            mFragmentManager!!.getFragments().clear()
            transaction.remove(currentFragment!!)
        }
        if (fragment == null) {
            fragment = getFragment(cls.name)!!
            fragment.setArguments(args)
        }
        if (activity != null && !activity.isFinishing) {
            // replace removes every fragment in body before adding this one, and without a
            // back-stack entry the switch cannot be undone by a pop.
            transaction.replace(body, fragment, cls.name).commit()
            currentFragment = fragment
        }
    }

    /**
     * 只创建加入回退栈的事务，不提交
     */
    fun openRewindFragment(cls: Class<out Fragment?>, args: Bundle?, number: Int) {
        if (mFragmentManager == null || mFragmentManager!!.isDestroyed()) return
        // Builds a back-stack transaction with the slide animations but does not commit it, so the
        // fragments and currentFragment stay as they were.
        mFragmentManager!!.beginTransaction().setReorderingAllowed(true)
            .addToBackStack(cls.name).setCustomAnimations(
            R.anim.push_left_in, R.anim.push_left_out,
            R.anim.push_right_in, R.anim.push_right_out
        )
    }

    /**
     * The constructor is private, so this factory is the only way to build a navigator; body is
     * the container view id that every open method uses.
     */
    companion object {
        /**
         * FragmentActivity和显示区域R.id
         */
        fun newInstance(activity: FragmentActivity, body: Int): FragmentNavigation {
            return FragmentNavigation(activity, body)
        }
    }
}
