/*
 * Builds the home screen: icons that open web pages or social profiles or launch installed game
 * clients, a line of text fetched over HTTP, and a sliding side panel for picking a colour theme
 * and an auto-update setting. The text is fetched on a worker thread by getRandomText and reaches
 * the UI as a Message posted to handler, which writes it into mRandomText. Theme and auto-update
 * choices are stored as numbers in two text files. onCreateView reads them to mark the current
 * choice and recolour the panel and status bar, and the click handlers rewrite them. Picking a
 * theme finishes and restarts the host activity so that the next onCreateView reads the new value.
 */
package com.obreno.arktoolbox.ui.home;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.obreno.arktoolbox.FileUtil;
import com.obreno.arktoolbox.R;
import com.obreno.arktoolbox.databinding.ActivityMainBinding;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HomeFragment extends Fragment {
//    定义
    private HomeViewModel homeViewModel;
    private AppBarConfiguration mAppBarConfiguration;
    private ActivityMainBinding binding;
    private String TAG = "HomeFragment";
    /**
     * Assigned in onCreateView before setText starts the worker thread, because handler writes
     * into it when the fetched text arrives.
     */
    private TextView mRandomText;
    /**
     * Set to 0 while a saved theme is being restored, and set to 1 just before a theme click
     * restarts the activity.
     */
    private int ChangeTheme = 0;

    /**
     * Created with the no-argument constructor, so it delivers messages on the looper of the
     * thread that constructs the fragment, normally the main thread; that is what allows
     * handleMessage to change the view.
     */
    private final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // What code 1 is the one setText sends; messages with any other code are ignored.
            if (msg.what == 1){
                mRandomText.setText((String) msg.obj);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //声明
        homeViewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);
        // Inflated with attachToParent false because the fragment manager adds the returned view
        // to the container itself.
        final View root = inflater.inflate(R.layout.fragment_home, container, false);
        ImageView home_officalwebsite = root.findViewById(R.id.home_officalwebsite);
        ImageView home_officalweibo = root.findViewById(R.id.home_officalweibo);
        ImageView home_officalbilibili = root.findViewById(R.id.home_officalbilibili);
        ImageView home_official_terra_historicus = root.findViewById(R.id.home_official_terra_historicus);
        ImageView home_official_siren = root.findViewById(R.id.home_official_siren);
        ImageView home_startGame_offical = root.findViewById(R.id.home_startgame_offical);
        ImageView home_startGame_bilibili = root.findViewById(R.id.home_startgame_bilibili);
        mRandomText = root.findViewById(R.id.random_text);
        // Called only after mRandomText has been found, so the reply has a target; the network
        // call itself runs off the main thread.
        setText();

//        主页跳转
        home_officalwebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain ACTION_VIEW on a web address, handed to whichever app is registered for
                // such links.
                Uri uri = Uri.parse("https://ak.hypergryph.com/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        home_officalweibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tries the social app's own URI scheme first. If no installed app handles it,
                // startActivity throws ActivityNotFoundException, and the catch opens the same
                // profile as a web page instead.
                try{
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    Uri uri = Uri.parse("sinaweibo://userinfo?uid=6279793937");
                    intent.setData(uri);
                    startActivity(intent);
                }catch (Exception e){
                    Uri uri = Uri.parse("https://weibo.com/u/6279793937");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        });
        home_officalbilibili.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the profile icon above: the app's own scheme first, then the web
                // page as a fallback.
                try{
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    Uri uri = Uri.parse("bilibili://space/161775300");
                    intent.setData(uri);
                    startActivity(intent);
                }catch (Exception e){
                    Uri uri = Uri.parse("https://space.bilibili.com/161775300");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        });
        home_startGame_offical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launches an activity of another package through an explicit component. When that
                // package or activity is missing, startActivity throws and the user sees a short
                // toast instead of a crash.
                try{
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName("com.hypergryph.arknights","com.u8.sdk.U8UnityContext"));
                    startActivity(intent);
                }catch(Exception e){
                    // Uses root's context, captured from the enclosing method, because the
                    // listener object has no context of its own.
                    Toast.makeText(root.getContext(), "未安装 明日方舟（官服）", Toast.LENGTH_SHORT).show();
                }
            }

        });
        home_official_terra_historicus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://terra-historicus.hypergryph.com/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        home_official_siren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://monster-siren.hypergryph.com/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        home_startGame_bilibili.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same explicit launch as the official-client icon, but aimed at the second client
                // package, with its own not-installed toast.
                try{
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName("com.hypergryph.arknights.bilibili","com.u8.sdk.U8UnityContext"));
                    startActivity(intent);
                }catch(Exception e){
                    Toast.makeText(root.getContext(), "未安装 明日方舟（B服）", Toast.LENGTH_SHORT).show();
                }
            }
        });

//        侧边栏
        //设置
        SlidingPaneLayout mSlidingPaneLayout = root.findViewById(R.id.sliding_layout);
        // The side panel holds seven theme icons, each paired with an in-use marker image, plus
        // the theme label and the two auto-update labels.
        LinearLayout mSliding_Linear = root.findViewById(R.id.sliding_linear);
        ImageView theme_kaltsit = root.findViewById(R.id.theme_kaltsit);
        ImageView theme_amiya = root.findViewById(R.id.theme_amiya);
        ImageView theme_frostnova = root.findViewById(R.id.theme_forstnova);
        ImageView theme_w = root.findViewById(R.id.theme_w);
        ImageView theme_suzuran = root.findViewById(R.id.theme_suzuran);
        ImageView theme_skadi = root.findViewById(R.id.theme_skadi);
        ImageView theme_lin = root.findViewById(R.id.theme_lin);
        ImageView theme_kaltsit_using = root.findViewById(R.id.theme_kaltsit_using);
        ImageView theme_amiya_using = root.findViewById(R.id.theme_amiya_using);
        ImageView theme_frostnova_using = root.findViewById(R.id.theme_forstnova_using);
        ImageView theme_w_using = root.findViewById(R.id.theme_w_using);
        ImageView theme_suzuran_using = root.findViewById(R.id.theme_suzuran_using);
        ImageView theme_skadi_using = root.findViewById(R.id.theme_skadi_using);
        ImageView theme_lin_using = root.findViewById(R.id.theme_lin_using);
        TextView sidebar_themechange = root.findViewById(R.id.sidebar_themechange);
        TextView autoupdate_on = root.findViewById(R.id.autoupdate_on);
        TextView autoupdate_off = root.findViewById(R.id.autoupdate_off);
//        文件读写
        //映射
        String theme_path = "/storage/emulated/0/Android/data/com.obreno.arktoolbox/files/theme.sel";
        String auto_update_path = "/storage/emulated/0/Android/data/com.obreno.arktoolbox/files/Update.sel";

        // Each branch below handles one stored value from 1 to 7 and does the same work for its
        // theme: it shows only that theme's in-use marker, paints the pane, its inner layout and
        // the status bar in the theme colour, and turns the label text black. For example, a file
        // holding "3" parses to 3.0, so only the third branch runs. A value outside 1 to 7 matches
        // no branch, so the layout defaults stay. The file content must parse as a number.
        if (FileUtil.isExistFile(theme_path) == true){
            // Parsed as a double, so "1" and "1.0" select the same theme.
            double theme = Double.parseDouble(FileUtil.readFile(theme_path));
            if (theme == 1){
                theme_kaltsit_using.setVisibility(View.VISIBLE);
                theme_amiya_using.setVisibility(View.INVISIBLE);
                theme_frostnova_using.setVisibility(View.INVISIBLE);
                theme_w_using.setVisibility(View.INVISIBLE);
                theme_suzuran_using.setVisibility(View.INVISIBLE);
                theme_skadi_using.setVisibility(View.INVISIBLE);
                theme_lin_using.setVisibility(View.INVISIBLE);
                mSlidingPaneLayout.setBackgroundColor(getResources().getColor(R.color.sidebar_theme_kaltsit));
                mSliding_Linear.setBackgroundColor(getResources().getColor(R.color.sidebar_theme_kaltsit));
                getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.sidebar_theme_kaltsit));
                sidebar_themechange.setTextColor(Color.BLACK);
                ChangeTheme = 0;
                // This runs before the theme icons get their click listeners further down, so no
                // listener fires here and the activity is not restarted. If those listeners were
                // registered above this block, every launch would rewrite the file and restart the
                // activity again, without end.
                theme_kaltsit.callOnClick();
            }
            // Each later check reads and parses the file again instead of reusing theme. The
            // branches are separate ifs, but since each tests a different value, at most one of
            // them matches.
            if (Double.parseDouble(FileUtil.readFile(theme_path)) == 2){
                theme_kaltsit_using.setVisibility(View.INVISIBLE);
                theme_amiya_using.setVisibility(View.VISIBLE);
                theme_frostnova_using.setVisibility(View.INVISIBLE);
                theme_w_using.setVisibility(View.INVISIBLE);
                theme_suzuran_using.setVisibility(View.INVISIBLE);
                theme_skadi_using.setVisibility(View.INVISIBLE);
                theme_lin_using.setVisibility(View.INVISIBLE);
                mSlidingPaneLayout.setBackgroundColor(getResources().getColor(R.color.sidebar_theme_amiya));
                mSliding_Linear.setBackgroundColor(getResources().getColor(R.color.sidebar_theme_amiya));
                getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.sidebar_theme_amiya));
                sidebar_themechange.setTextColor(Color.BLACK);
                ChangeTheme = 0;
                theme_amiya.callOnClick();
            }
            if (Double.parseDouble(FileUtil.readFile(theme_path)) == 3){
                theme_kaltsit_using.setVisibility(View.INVISIBLE);
                theme_amiya_using.setVisibility(View.INVISIBLE);
                theme_frostnova_using.setVisibility(View.VISIBLE);
                theme_w_using.setVisibility(View.INVISIBLE);
                theme_suzuran_using.setVisibility(View.INVISIBLE);
                theme_skadi_using.setVisibility(View.INVISIBLE);
                theme_lin_using.setVisibility(View.INVISIBLE);
                // This theme uses the colour resource with the _1 suffix for all three surfaces.
                mSlidingPaneLayout.setBackgroundColor(getResources().getColor(R.color.sidebar_theme_frostnova_1));
                mSliding_Linear.setBackgroundColor(getResources().getColor(R.color.sidebar_theme_frostnova_1));
                getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.sidebar_theme_frostnova_1));
                sidebar_themechange.setTextColor(Color.BLACK);
                ChangeTheme = 0;
                theme_frostnova.callOnClick();
            }
            if (Double.parseDouble(FileUtil.readFile(theme_path)) == 4){
                theme_kaltsit_using.setVisibility(View.INVISIBLE);
                theme_amiya_using.setVisibility(View.INVISIBLE);
                theme_frostnova_using.setVisibility(View.INVISIBLE);
                theme_w_using.setVisibility(View.VISIBLE);
                theme_suzuran_using.setVisibility(View.INVISIBLE);
                theme_skadi_using.setVisibility(View.INVISIBLE);
                theme_lin_using.setVisibility(View.INVISIBLE);
                mSlidingPaneLayout.setBackgroundColor(getResources().getColor(R.color.sidebar_theme_w));
                mSliding_Linear.setBackgroundColor(getResources().getColor(R.color.sidebar_theme_w));
                getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.sidebar_theme_w));
                sidebar_themechange.setTextColor(Color.BLACK);
                ChangeTheme = 0;
                theme_w.callOnClick();
            }
            if (Double.parseDouble(FileUtil.readFile(theme_path)) == 5){
                theme_kaltsit_using.setVisibility(View.INVISIBLE);
                theme_amiya_using.setVisibility(View.INVISIBLE);
                theme_frostnova_using.setVisibility(View.INVISIBLE);
                theme_w_using.setVisibility(View.INVISIBLE);
                theme_suzuran_using.setVisibility(View.VISIBLE);
                theme_skadi_using.setVisibility(View.INVISIBLE);
                theme_lin_using.setVisibility(View.INVISIBLE);
                mSlidingPaneLayout.setBackgroundColor(getResources().getColor(R.color.sidebar_theme_suzuran));
                mSliding_Linear.setBackgroundColor(getResources().getColor(R.color.sidebar_theme_suzuran));
                getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.sidebar_theme_suzuran));
                sidebar_themechange.setTextColor(Color.BLACK);
                ChangeTheme = 0;
                theme_suzuran.callOnClick();
            }
            if (Double.parseDouble(FileUtil.readFile(theme_path)) == 6){
                theme_kaltsit_using.setVisibility(View.INVISIBLE);
                theme_amiya_using.setVisibility(View.INVISIBLE);
                theme_frostnova_using.setVisibility(View.INVISIBLE);
                theme_w_using.setVisibility(View.INVISIBLE);
                theme_suzuran_using.setVisibility(View.INVISIBLE);
                theme_skadi_using.setVisibility(View.VISIBLE);
                theme_lin_using.setVisibility(View.INVISIBLE);
                mSlidingPaneLayout.setBackgroundColor(getResources().getColor(R.color.sidebar_theme_skadi));
                mSliding_Linear.setBackgroundColor(getResources().getColor(R.color.sidebar_theme_skadi));
                getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.sidebar_theme_skadi));
                sidebar_themechange.setTextColor(Color.BLACK);
                ChangeTheme = 0;
                theme_skadi.callOnClick();
            }
            if (Double.parseDouble(FileUtil.readFile(theme_path)) == 7){
                theme_kaltsit_using.setVisibility(View.INVISIBLE);
                theme_amiya_using.setVisibility(View.INVISIBLE);
                theme_frostnova_using.setVisibility(View.INVISIBLE);
                theme_w_using.setVisibility(View.INVISIBLE);
                theme_suzuran_using.setVisibility(View.INVISIBLE);
                theme_skadi_using.setVisibility(View.INVISIBLE);
                theme_lin_using.setVisibility(View.VISIBLE);
                mSlidingPaneLayout.setBackgroundColor(getResources().getColor(R.color.sidebar_theme_lin));
                mSliding_Linear.setBackgroundColor(getResources().getColor(R.color.sidebar_theme_lin));
                getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.sidebar_theme_lin));
                sidebar_themechange.setTextColor(Color.BLACK);
                ChangeTheme = 0;
                theme_lin.callOnClick();
            }
        }
        // Value 1 highlights the on label. Any other number, or a missing file, highlights off, so
        // auto-update shows as off until the user turns it on.
        if (FileUtil.isExistFile(auto_update_path) == true){
            if (Double.parseDouble(FileUtil.readFile(auto_update_path)) == 1){
                autoupdate_on.setBackgroundResource(R.drawable.sidebar_colour_confirm_light);
                autoupdate_off.setBackground(null);
            }else{
                autoupdate_off.setBackgroundResource(R.drawable.sidebar_colour_confirm_light);
                autoupdate_on.setBackground(null);
            }
        }else{
            autoupdate_off.setBackgroundResource(R.drawable.sidebar_colour_confirm_light);
            autoupdate_on.setBackground(null);
        }

        // Each toggle updates both labels together so that exactly one carries the highlight, then
        // stores 1 or 0 for the next start.
        autoupdate_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoupdate_on.setBackgroundResource(R.drawable.sidebar_colour_confirm_light);
                autoupdate_off.setBackground(null);
                FileUtil.writeFile(auto_update_path, "1");
            }
        });
        autoupdate_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoupdate_off.setBackgroundResource(R.drawable.sidebar_colour_confirm_light);
                autoupdate_on.setBackground(null);
                FileUtil.writeFile(auto_update_path, "0");
            }
        });
        // Every theme icon follows this pattern: write its number, 1 to 7, to the theme file, then
        // finish the activity and start it again with its original intent. The new onCreateView
        // then reads the value and applies the colours.
        theme_kaltsit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileUtil.writeFile(theme_path, "1");
                // ChangeTheme is set to 1 right before the test, so each click takes the restart
                // path.
                ChangeTheme = 1;
                if(ChangeTheme == 1){
                    // finish only schedules the activity's destruction, so getActivity still
                    // returns it on the next line and its original intent can be reused for the
                    // relaunch.
                    getActivity().finish();
                    startActivity(getActivity().getIntent());
                }
            }
        });
        theme_amiya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileUtil.writeFile(theme_path, "2");
                ChangeTheme = 1;
                if(ChangeTheme == 1){
                    getActivity().finish();
                    startActivity(getActivity().getIntent());
                }
            }
        });
        theme_frostnova.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileUtil.writeFile(theme_path, "3");
                ChangeTheme = 1;
                if(ChangeTheme == 1){
                    getActivity().finish();
                    startActivity(getActivity().getIntent());
                }
            }
        });
        theme_w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileUtil.writeFile(theme_path, "4");
                ChangeTheme = 1;
                if(ChangeTheme == 1){
                    getActivity().finish();
                    startActivity(getActivity().getIntent());
                }
            }
        });
        theme_suzuran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileUtil.writeFile(theme_path, "5");
                ChangeTheme = 1;
                if(ChangeTheme == 1){
                    getActivity().finish();
                    startActivity(getActivity().getIntent());
                }
            }
        });
        theme_skadi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileUtil.writeFile(theme_path, "6");
                ChangeTheme = 1;
                if(ChangeTheme == 1){
                    getActivity().finish();
                    startActivity(getActivity().getIntent());
                }
            }
        });
        theme_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileUtil.writeFile(theme_path, "7");
                ChangeTheme = 1;
                if(ChangeTheme == 1){
                    getActivity().finish();
                    startActivity(getActivity().getIntent());
                }
            }
        });
//        界面重绘
        View mLeftView =  mSlidingPaneLayout.getChildAt(0);
        mSlidingPaneLayout.setPanelSlideListener(new SlidingPaneLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // The pivot sits a sixth of the pane's width to the left of the pane, at its
                // vertical middle, so the pane shrinks toward a point just off its left edge.
                mLeftView.setPivotX(-mLeftView.getWidth()/6f);
                mLeftView.setPivotY(mLeftView.getHeight()/2f);
                // The scale runs linearly from 0.7 when the panel is closed (offset 0) to 1.0 when
                // it is fully open (offset 1); at offset 0.5 it is 0.7 + 0.3 × 0.5 = 0.85.
                mLeftView.setScaleX(0.7f+(1-0.7f)*slideOffset);
                mLeftView.setScaleY(0.7f+(1-0.7f)*slideOffset);
            }

            @Override
            public void onPanelOpened(View view) {

            }

            @Override
            public void onPanelClosed(View view) {

            }
        });


        return root;
    }
    /**
     * Starts a plain thread for the blocking HTTP read and passes the result back through handler
     * with what code 1, since views may only be changed on the thread that owns them.
     */
    private void setText() {

        new Thread(() -> {
            //获取一个Message
            Message msg = handler.obtainMessage();
            msg.what = 1;
            // getRandomText runs on this worker thread, so the whole network round trip completes
            // before the message is sent.
            msg.obj = getRandomText();
            //将Message对象发送出去
            handler.sendMessage(msg);
        }).start();
    }
    /**
     * Opens a GET connection to a fixed address and joins every response line into one string with
     * the line breaks dropped; a reply of "ab" and "cd" on two lines gives "abcd".
     */
    private String getRandomText() {
        StringBuffer line = new StringBuffer();
        String Url = "https://randomtext.example/release/";
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(Url).openConnection();
            //如果需要请求服务器，使用HttpUrlConnection
            BufferedReader input = new BufferedReader(
                    new InputStreamReader(conn.getInputStream()));
            String info = "";
            while ((info = input.readLine()) != null)
                line.append(info);
            input.close();
        } catch (IOException e) {
            Log.e(TAG, "httpConnection Error");
        } finally {
            // disconnect runs on both the success and the error path, so the connection is
            // released in either case.
            if (conn != null) conn.disconnect();
        }
        return line.toString();
    }

}
