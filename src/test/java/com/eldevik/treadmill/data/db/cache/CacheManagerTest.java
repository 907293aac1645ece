/*
 * Checks that the Room database opens over a file that already holds an unrelated table. It also
 * checks that objects stored through CacheManager read back, once through the repository's config
 * lookup and once directly by key. Saving null under a key then makes getCache return null for
 * that key.
 */
package com.eldevik.treadmill.data.db.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import com.eldevik.treadmill.data.db.AppDatabase;
import com.eldevik.treadmill.data.entity.album.Album;
import com.eldevik.treadmill.data.entity.album.Instrument;
import com.eldevik.treadmill.data.entity.finish.AppConfigLookupBean;
import com.eldevik.treadmill.data.repository.AppRepository;

import java.io.File;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {
    @Test
    public void databaseOpensWithItsSchemaAndCachedObjectsReadBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a file that already holds a table makes Room check every table it creates against the
        // schema AppDatabase_Impl declares, and the identity hash once it is open
        File file = app.getDatabasePath("schema-check.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase existing = SQLiteDatabase.openOrCreateDatabase(file, null);
        existing.execSQL("CREATE TABLE other (a INTEGER)");
        existing.close();
        // build() alone does not open the file. Asking the open helper for a writable database
        // forces the open, and the schema checks run here, so a mismatch fails at this point.
        AppDatabase db = Room.databaseBuilder(app, AppDatabase.class, "schema-check.db").allowMainThreadQueries().build();
        db.getOpenHelper().getWritableDatabase();
        db.close();

        AppConfigLookupBean.CoachCommentBean.CompleteBean comment = new AppConfigLookupBean.CoachCommentBean.CompleteBean();
        comment.id = 7;
        comment.value = "Well done";
        AppConfigLookupBean config = new AppConfigLookupBean();
        config.coach_comment = new AppConfigLookupBean.CoachCommentBean();
        config.coach_comment.complete = Collections.singletonList(comment);
        // The lookup bean is stored under the key the repository reads, so the next call finds it
        // there.
        CacheManager.save(CacheConstants.CACHE_KEY_APP_CONFIG_LOOKUP_DATA, config);

        // the repository serves the cached copy without asking the server
        AppConfigLookupBean cached = AppRepository.getInstance().getAppConfigLookup().blockingFirst();
        assertEquals("Well done", cached.coach_comment.complete.get(0).value);
        assertEquals(7, cached.coach_comment.complete.get(0).id);

        // home data carries albums with their equipment
        Album album = new Album();
        album.instrument = new Instrument();
        album.instrument.ins_nm = "Treadmill";
        // A literal key is used here, and reading it back relies on getCache returning the stored
        // Album.
        CacheManager.save("cache_key_home_page", album);
        assertEquals("Treadmill", ((Album) CacheManager.getCache("cache_key_home_page")).instrument.ins_nm);

        // Saving null clears the entry, so getCache yields null instead of the earlier config.
        CacheManager.save(CacheConstants.CACHE_KEY_APP_CONFIG_LOOKUP_DATA, null);
        assertNull(CacheManager.getCache(CacheConstants.CACHE_KEY_APP_CONFIG_LOOKUP_DATA));
    }
}
