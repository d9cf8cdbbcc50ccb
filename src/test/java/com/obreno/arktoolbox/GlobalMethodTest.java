/*
 * Tests GlobalMethod's cached user, cookie parsing and JSON requests, with StandInServer started
 * once for the class. updateUserInfo finishes its work later, so the test polls the files folder
 * with waitFor instead of checking right after the call. Signed-in state is the presence of
 * userId.txt in the app's files folder: writing "1" starts the caching of user 1, and deleting the
 * file is enough for the refresh to remove userInfo.json and userAvator.png.
 */
package com.obreno.arktoolbox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import standin.StandInServer;

public class GlobalMethodTest extends AppTest {

    @BeforeClass
    public static void startStandIn() throws IOException {
        StandInServer.start();
    }

    @Test
    public void updateUserInfoCachesUserAndAvatarWhileSignedIn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File files = context.getFilesDir();
        // The cached avatar must match avatars/1.png under StandInServer.DATA byte for byte, the
        // file for user id 1.
        byte[] avatar = Files.readAllBytes(StandInServer.DATA.resolve("avatars/1.png"));
        GlobalMethod.writeFile(context, "userId.txt", "1");

        GlobalMethod.updateUserInfo(new View(context));
        // Only the avatar is awaited, so the test relies on userInfo.json being written no later
        // than the avatar.
        waitFor("cached avatar", () -> {
            try {
                return Arrays.equals(avatar, Files.readAllBytes(new File(files, "userAvator.png").toPath()));
            } catch (IOException e) {
                return false;
            }
        });
        JSONObject user = new JSONObject(GlobalMethod.readFile(context, "userInfo.json"));
        // The username sits at data.attributes.username in the cached JSON.
        assertEquals("doctor", user.getJSONObject("data").getJSONObject("attributes").getString("username"));

        // Signing out: without userId.txt the refresh ends by clearing the cached user.
        GlobalMethod.deleteFile(context, "userId.txt");
        waitFor("cleared user", () -> !new File(files, "userInfo.json").exists() && !new File(files, "userAvator.png").exists());
    }

    @Test
    public void cookieValueIsNullWhenTheFieldIsMissingOrHasNoValue() {
        // The value comes back still percent-encoded. A missing field, a field with no "=" and a
        // null cookie string each give null.
        String cookie = "locale=zh; flarum_user_email=doctor%40example.org";
        assertEquals("doctor%40example.org", GlobalMethod.getCookieValue(cookie, "flarum_user_email"));
        assertNull(GlobalMethod.getCookieValue(cookie, "flarum_remember"));
        assertNull(GlobalMethod.getCookieValue("locale=zh; flarum_remember", "flarum_remember"));
        assertNull(GlobalMethod.getCookieValue(null, "locale"));
    }

    @Test
    public void requestsGiveNullOnAStatusOtherThan200() throws Exception {
        String users = "https://forum.app-host.example/api/users/";
        // doRequestGet returns the parsed JSON body. Asking for user 404 gets a status other than
        // 200 and so null, and the POST to user 1 is expected to get a non-200 status and null as
        // well.
        assertEquals("1", GlobalMethod.doRequestGet(users + "1").getJSONObject("data").getString("id"));
        assertNull(GlobalMethod.doRequestGet(users + "404"));
        assertNull(GlobalMethod.doRequestPost(users + "1", new JSONObject().put("name", "doctor")));
    }
}
