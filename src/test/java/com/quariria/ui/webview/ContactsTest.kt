/*
 * Installs an in-memory provider under the contacts authority, fills it with phone rows and checks
 * what getContactList and updContactAct answer, including the empty answer after the contacts
 * permission is refused. PhoneBook serves every query from one SQLite table whose columns carry
 * the Phone names, so the app's own contacts query runs against these rows.
 */
package com.quariria.ui.webview

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import com.quariria.harness.AppRun
import com.quariria.harness.Page
import com.quariria.harness.answer
import com.quariria.harness.answerPermissionRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** getContactList, updContactAct, over the phone book's rows. */
@RunWith(RobolectricTestRunner::class)
class ContactsTest {
    /** The phone book's phone rows (name, number), as the contacts app keeps them. */
    class PhoneBook : ContentProvider() {
        private lateinit var db: SQLiteDatabase
        override fun onCreate(): Boolean {
            // A null path gives an in-memory database that lives only as long as the provider.
            db = SQLiteDatabase.create(null)
            // Columns named after Phone.DISPLAY_NAME and Phone.NUMBER so the app's projection and
            // sort by those names work unchanged.
            db.execSQL("CREATE TABLE phones (_id INTEGER PRIMARY KEY, ${Phone.DISPLAY_NAME} TEXT, ${Phone.NUMBER} TEXT)")
            return true
        }
        /**
         * The uri is ignored: every query reads the one table, with the app's projection,
         * selection and sort passed through.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            db.query("phones", projection, selection, args, null, null, sort)
        /**
         * Returns the given uri with the new row's id appended.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert("phones", null, values))
        override fun getType(uri: Uri): String? = null
        /**
         * Delete and update change nothing and report zero rows; the tests only insert and read.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private val run = AppRun()

    @After fun close() = run.close()

    private fun addPhones(vararg rows: Pair<String, String>) {
        // Registers the provider for the contacts authority first, so the inserts below land in
        // PhoneBook.
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        rows.forEach { (name, number) ->
            run.app.contentResolver.insert(Phone.CONTENT_URI, ContentValues().apply {
                put(Phone.DISPLAY_NAME, name); put(Phone.NUMBER, number)
            })
        }
    }

    @Test
    fun getContactListAnswersThePhoneBookByName() {
        run.start()
        // A +82 number, a dashed 010 number and a row whose number is empty.
        addPhones("이수민" to "+82 10-9876-5432", "김하나" to "010-1234-5678", "번호없음" to "")
        val list = run.page.answer(run.page.send("getContactList"))
        // Ordered by name with digits only, "+82 10-9876-5432" becoming 821098765432, and the row
        // without a number left out.
        assertEquals("[{\"name\":\"김하나\",\"phone\":\"01012345678\"},{\"name\":\"이수민\",\"phone\":\"821098765432\"}]", list)
    }

    @Test
    fun updContactActWrapsTheListAndRefusalAnswersEmpty() {
        val main = run.start()
        addPhones("박지성" to "010 5555 0000")
        // updContactAct wraps the same list, as a JSON string, in result under cmd rcvContactList.
        assertEquals("{\"cmd\":\"rcvContactList\",\"result\":\"[{\\\"name\\\":\\\"박지성\\\",\\\"phone\\\":\\\"01055550000\\\"}]\"}",
            run.page.answer(run.page.send("updContactAct")))

        // With the permission denied, each command must ask for it again.
        shadowOf(run.app).denyPermissions(Manifest.permission.READ_CONTACTS)
        fun refuse() {
            // The pending request is answered, then the dialog that follows is cancelled, which
            // stands for the user's refusal.
            main.answerPermissionRequest()
            ShadowDialog.getLatestDialog().cancel()
            Page.idle()
        }
        val list = run.page.send("getContactList")
        refuse()
        // A refused read answers the page with an empty string.
        assertEquals("", run.page.answer(list))
        Page.waitUntil(2) { false } // the same command within a second is dropped
        val upd = run.page.send("updContactAct")
        refuse()
        assertEquals("", run.page.answer(upd))
    }
}
