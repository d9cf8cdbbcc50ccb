/*
 * Static helpers for the forum account: they read the email cookie, send GET and POST requests
 * that return parsed JSON, and read, write and delete files in the app's private storage.
 * updateUserInfo ties these together on a background thread. It reads the stored user id, fetches
 * that user's record, caches it as userInfo.json and downloads the avatar into userAvator.png.
 * When no id can be read, clearUserData removes all three files. I/O and JSON failures are caught
 * and become null or false returns.
 */
package com.obreno.arktoolbox;

import android.content.Context;
import android.view.View;
import android.webkit.CookieManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalMethod
{
    //从cookie中获取对应field的值
    public static String getCookieValue(String cookie, String key)
    {
        // The cookie is split on "; ", and any item that contains the key anywhere in its text
        // matches, with the last match winning. The value is the text between the first and second
        // '=', so "k=a=b" gives "a". A null cookie, or a matching item with no '=', throws inside
        // the try and returns null.
        try {
            String[] cookieSet = cookie.split("; ");
            String finalCookie = null;
            for (String item : cookieSet)
            {
                if (item.contains(key))
                {
                    finalCookie = item.split("=")[1];
                }
            }
            return finalCookie;
        }catch (Exception e){
            return null;
        }
    }

    //get邮箱
    public static String getUserEmail()
    {
        String key = "flarum_user_email";
            CookieManager cookieManager = CookieManager.getInstance();
            // getCookie joins every cookie for the forum origin into one "name=value; name=value"
            // string, or returns null when there are none.
            String cookie = cookieManager.getCookie("https://forum.app-host.example/");
            return getCookieValue(cookie, key);
    }

    //get请求
    public static JSONObject doRequestGet(String url)
    {
        HttpURLConnection con = null;
        try
        {
            URL urlObject = new URL(url);
            con = (HttpURLConnection)urlObject.openConnection();
            con.setRequestMethod("GET");

            // Only status 200 yields a body; any other code falls through to the null return.
            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in = con.getInputStream();
                byte[] re = new byte[128];
                int len;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // The body is read in 128-byte chunks until -1 and decoded with the platform
                // default charset. It must be a JSON object; an array or plain text raises
                // JSONException and returns null.
                while ((len = in.read(re)) != -1) {
                    bos.write(re, 0, len);
                }
                in.close();
                String receiveData = new String(bos.toByteArray());
                return new JSONObject(receiveData);
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    //post请求
    public static JSONObject doRequestPost(String url, JSONObject jsonData)
    {
        try
        {
            URL urlObject = new URL(url);
            String jsonString = jsonData.toString();

            HttpURLConnection con = (HttpURLConnection)urlObject.openConnection();
            con.setRequestMethod("POST");
            con.setRequestProperty("Content-Type","application/json");
            // The length is counted in UTF-8 bytes, not characters. For example, {"a":"é"} is 9
            // characters but 10 bytes.
            con.setRequestProperty("Content-Length",""+jsonString.getBytes("utf-8").length);
            con.setDoOutput(true);

            // The body has to be written before getResponseCode, because that call sends the
            // request.
            con.getOutputStream().write(jsonString.getBytes("utf-8"));
            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream returnInputStream = con.getInputStream();
                byte[] re = new byte[128];
                int len;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                while ((len = returnInputStream.read(re)) != -1) {
                    bos.write(re, 0, len);
                }
                String receiveData = new String(bos.toByteArray());
                return new JSONObject(receiveData);
            }
        }
        catch (ProtocolException e)
        {
            // ProtocolException extends IOException, so it has to be caught first; it falls
            // through to the final null.
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return null;
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    //读取文件
    public static String readFile(Context context, String filePath)
    {
        // openFileInput only takes a plain name inside the private files directory. A missing file
        // throws FileNotFoundException, an IOException, so this returns null.
        try (FileInputStream fis = context.openFileInput(filePath))
        {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int len = 0;
            byte[] buf = new byte[1024];
            while((len=fis.read(buf))!=-1)
            {
                bos.write(buf,0,len);
            }
            bos.close();
            return new String(bos.toByteArray());
        } catch (IOException e) {
            return null;
        }
    }

    //写文件
    public static boolean writeFile(Context context, String filePath, String data)
    {
        try {
            FileOutputStream out = context.openFileOutput(filePath,Context.MODE_PRIVATE);
            out.write(data.getBytes());
            out.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    //删除文件
    public static void deleteFile(Context context, String filePath)
    {
        // This resolves the same directory that openFileOutput writes to, so names saved by
        // writeFile or saveImageFromUrl can be removed here.
        File file = new File(context.getFilesDir(), filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    //从url下载图片并保存
    public static void saveImageFromUrl(Context context, String url, String saveName)
    {
        try {
            URL urlObject = new URL(url);
            urlObject.openStream().close();
            try (InputStream in = urlObject.openStream();
                 FileOutputStream out = context.openFileOutput(saveName,Context.MODE_PRIVATE)) {
                int i = 0;
                while((i = in.read()) != -1){
                    out.write(i);
                }
            }
        } catch (IOException e) {
        }
    }

    /**
     * The work runs on a new thread because Android forbids network calls on the main thread; only
     * the view's Context is used.
     */
    public static void updateUserInfo(final View view)
    {
        final Context context = view.getContext();
        Thread thread = new Thread()
        {
            @Override
            public void run()
            {
                // A null here means userId.txt is missing or unreadable, which is treated as
                // logged out.
                String userId = GlobalMethod.readFile(context, "userId.txt");
                if (userId != null)
                {
                    //开始请求userInfo
                    JSONObject userInfo = GlobalMethod.doRequestGet("https://forum.app-host.example/api/users/"+userId);

                    //缓存userInfo
                    if (userInfo!=null)
                    {
                        GlobalMethod.writeFile(context, "userInfo.json", userInfo.toString());

                        //开始请求userAvator
                        String avatorUrl = null;
                        try {
                            // This expects the shape data.attributes.avatarUrl; a missing key
                            // throws and leaves avatorUrl null, so no download is attempted.
                            avatorUrl = userInfo.getJSONObject("data").getJSONObject("attributes").getString("avatarUrl");
                        } catch (JSONException e) {}

                        if (avatorUrl != null)
                        {
                            //缓存userAvator
                            GlobalMethod.saveImageFromUrl(context, avatorUrl, "userAvator.png");
                        }

                        //再次刷新用户信息
                        GlobalMethod.updateUserInfo(view);
                    }
                }
                else
                {
                    GlobalMethod.clearUserData(view.getContext());
                }
            }
        };
        thread.start();
    }

    public static void clearUserData(Context context)
    {
        GlobalMethod.deleteFile(context, "userId.txt");
        GlobalMethod.deleteFile(context, "userInfo.json");
        GlobalMethod.deleteFile(context, "userAvator.png");
    }
}
