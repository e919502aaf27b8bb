/*
 * Robolectric tests for the host's main activity, started through the manifest's launcher intent.
 * Tabs are switched by setting the bottom navigation's selected item and idling the main looper.
 * The fragment on screen is read as the nav host's primary navigation fragment. The update check
 * reads a properties file named by a system property, which is cleared after every test so that it
 * cannot reach the next launch.
 */
package com.zaltabex.module_host

import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentPagerAdapter
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zaltabex.module_home.LoanFragment
import com.zaltabex.module_home.fragment.AgeFragment
import com.zaltabex.module_home.fragment.DateFragment
import com.zaltabex.module_home.fragment.DayFragment
import com.zaltabex.module_light_conversion_calc.LightConversionActivity
import com.zaltabex.module_light_conversion_calc.enum_.FuncType
import com.zaltabex.server.UpdateServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * The launcher activity is expected to be MainActivity; the cast fails otherwise.
     */
    private fun launch() = launchApp() as MainActivity

    /**
     * The nav host's child manager holds the current destination as its primary navigation
     * fragment; the !! fails if no tab is shown.
     */
    private fun MainActivity.shownTab() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    private fun MainActivity.select(tab: Int) {
        findViewById<BottomNavigationView>(R.id.nav_bottom).selectedItemId = tab
        ShadowLooper.idleMainLooper()
    }

    @After
    fun noUpdateFile() {
        // Runs after each test, so a server file set by one test is never read by a later launch.
        System.clearProperty(UpdateServer.FILE_PROPERTY)
    }

    @Test
    fun startsOnTheHomeTabWhoseButtonsAndCardsFollowEachOther() {
        val main = launch()
        val home = main.shownTab() as HomeFragment
        val pager = home.requireView().findViewById<ViewPager>(com.zaltabex.module_home.R.id.viewPager)
        // Asks the pager adapter for the first three cards directly and compares only their
        // classes.
        val cards = (0 until 3).map { (pager.adapter as FragmentPagerAdapter).getItem(it)::class }
        assertEquals(listOf(AgeFragment::class, DateFragment::class, DayFragment::class), cards)

        // Moving the pager to card 2 must check the day radio button, and clicking the date button
        // must move the pager back to card 1, so pager and buttons stay in step both ways.
        pager.currentItem = 2
        assertTrue(home.requireView().findViewById<RadioButton>(com.zaltabex.module_home.R.id.rb_day).isChecked)
        home.requireView().findViewById<RadioButton>(com.zaltabex.module_home.R.id.rb_date).performClick()
        assertEquals(1, pager.currentItem)
        assertNull(ShadowDialog.getLatestDialog()) // the server's version is the installed one
    }

    @Test
    fun theToolsAndLoanTabsShowAndReselectingATabDoesNothing() {
        val main = launch()
        main.select(R.id.toolsFragment)
        val tools = main.shownTab()
        assertTrue(tools is ToolsFragment)
        // Reselecting the shown tab must keep the same fragment instance rather than navigating
        // again.
        main.select(R.id.toolsFragment)
        assertSame(tools, main.shownTab())
        main.select(R.id.loanFragment)
        assertTrue(main.shownTab() is LoanFragment)
    }

    @Test
    fun aToolsEntryStartsItsConverter() {
        val main = launch()
        main.select(R.id.toolsFragment)
        val list = main.shownTab().requireView() as RecyclerView
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        assertEquals(16, adapter.itemCount)
        // Every row is created with view type 0, and position 4 is bound before the click, so that
        // holder carries the fifth tool.
        val holder = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(holder, 4)
        holder.itemView.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LightConversionActivity::class.java.name, started.component!!.className)
        assertEquals(FuncType.FUNCTYPE_TEMPERATURE.name, started.getStringExtra(LightConversionActivity.FUNC_TYPE))
    }

    @Test
    fun aNewerVersionOnTheServerShowsTheUpdateDialog() {
        // The temporary file plays the server's latest-version record; versionCode 2 must be newer
        // than the installed build for the dialog to appear.
        val file = File.createTempFile("latest_version", ".properties")
        file.writeText("versionCode=2\nversionName=1.1\ncontent=新功能\n")
        System.setProperty(UpdateServer.FILE_PROPERTY, file.path)
        launch()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The title joins a fixed prefix with versionName, and the message is the content line of
        // the file.
        assertEquals("发现新版本 1.1", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals("新功能", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
