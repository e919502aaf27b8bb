/*
 * Inflates the settings layout through its view binding and checks that the about-us label and the
 * user-info container belong to the inflated tree.
 */
package com.zaltabex.module_home

import android.view.LayoutInflater
import com.zaltabex.module_home.databinding.FragmentSettingsBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsBindingTest {

    @Test
    fun bindsTheSettingsLayout() {
        val binding = FragmentSettingsBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        assertEquals("关于我们", binding.stAboutUs.text.toString())
        // The layout is inflated with no parent, so every child's rootView is the binding's root.
        assertEquals(binding.root, binding.userInfoContainer.rootView)
    }
}
