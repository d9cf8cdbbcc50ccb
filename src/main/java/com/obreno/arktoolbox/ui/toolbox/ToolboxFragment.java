/*
 * Builds the toolbox screen in onCreateView and routes card taps through EventBus: both card lists
 * post OpenToolWebEvent on tap, and the full grid posts CollectToolEvent on long press. The
 * @Subscribe methods below handle these events, either opening a tool page or adding the card to
 * the collected row. Each non-empty search edit runs DBManager.query, and its results feed a new
 * SearchAdapter and PopupWindow. The collected list is read from MMKV when the view is built and
 * written back in onStop, so changes made to it persist only once the fragment stops.
 */
package com.obreno.arktoolbox.ui.toolbox;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obreno.arktoolbox.R;
import com.obreno.arktoolbox.databinding.FragmentToolboxBinding;
import com.obreno.arktoolbox.eventbus.SubscribeFragment;
import com.obreno.arktoolbox.eventbus.events.CollectToolEvent;
import com.obreno.arktoolbox.eventbus.events.OpenToolWebEvent;
import com.obreno.arktoolbox.ui.analysis.AnalysisActivity;
import com.obreno.arktoolbox.ui.sqlLite.DBManager;
import com.obreno.arktoolbox.ui.sqlLite.TagDemo;
import com.obreno.arktoolbox.ui.toolbox.adapter.CardFragmentPagerAdapter;
import com.obreno.arktoolbox.ui.toolbox.adapter.RvToolCardAdapter;
import com.obreno.arktoolbox.ui.toolbox.adapter.SearchAdapter;
import com.obreno.arktoolbox.ui.toolbox.data.TCID;
import com.obreno.arktoolbox.ui.toolbox.data.ToolCardDataKt;
import com.obreno.arktoolbox.util.UIUtils;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Toolbox screen with four parts: a grid of every tool card, a pager of the cards by category, a
 * search box with a drop-down of matches, and a collapsible row of collected tools. The collected
 * row is stored in MMKV as JSON under COLLECTION_MMKV_KEY.
 */
public class ToolboxFragment extends SubscribeFragment {
    /**
     * Grid that lists every tool card from getTCID.
     */
    private RecyclerView functionRecycle;
    private DBManager dbManager;
    /**
     * Search box. Its width also sizes the results popup.
     */
    private EditText getSearch;
    /**
     * Latest query result. startWeb indexes it by row position, so it must be the same list the
     * current SearchAdapter was built from.
     */
    private List<TagDemo> tagDemos;
    /**
     * Stays null until the first non-empty search. After that, each non-empty edit replaces it.
     */
    private PopupWindow popupWindow;
    /**
     * A single ListView created in onCreateView and reused by every popup. Each showList call
     * swaps its adapter.
     */
    private ListView listView;
    private SearchAdapter searchAdapter;
    private ViewPager viewPager;
    private CardFragmentPagerAdapter mFragmentCardAdapter;
    private ShadowTransformer mFragmentCardShadowTransformer;

    protected FragmentToolboxBinding binding;
    protected Gson gson = new Gson();
    /**
     * MMKV key for the collected row's JSON. initCollectionRv reads it and onStop overwrites it.
     */
    public static String COLLECTION_MMKV_KEY = "collected_tools";
    /**
     * Drawer heights in dp. The toggle compares the current height, converted to dp, against the
     * closed value.
     */
    public static int COLLECTION_CLOSE_HEIGHT = 100;
    public static int COLLECTION_OPEN_HEIGHT = 200;
    /**
     * Milliseconds for the drawer height animation. The open-arrow rotation uses the longer value
     * below.
     */
    public static int COLLECTION_ANIM_DURATION = 200;
    public static int COLLECTION_OPEN_ANIM_DURATION = 300;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because initCollectionOpen, initCollectionRv, collectTool and onStop all
        // read views through it.
        binding = FragmentToolboxBinding.inflate(inflater, container, false);

        View root = binding.getRoot();
        functionRecycle = root.findViewById(R.id.functionList);

        List<TCID> toolCardList = ToolCardDataKt.getTCID();
        RvToolCardAdapter adapter = new RvToolCardAdapter(toolCardList, requireContext().getTheme());
        functionRecycle.setAdapter(adapter);

        viewPager = root.findViewById(R.id.viewPager);
        // The base elevation is 2 dp in pixels. For example, at density 3.0 it is 6.0 px, which
        // the pager adapter hands back through getBaseElevation.
        mFragmentCardAdapter = new CardFragmentPagerAdapter(getChildFragmentManager(), dpToPixels(2, requireContext()));
        mFragmentCardShadowTransformer = new ShadowTransformer(viewPager, mFragmentCardAdapter);
        viewPager.setAdapter(mFragmentCardAdapter);
        viewPager.setPageTransformer(false, mFragmentCardShadowTransformer);
        // A tap opens the tool through openToolWebView. A long press asks collectTool to add the
        // card to the collected row, by name.
        adapter.addOnClickListeners((v, data) -> {
            Log.i("ToolCardFragment", "click item " + data.getName());
            EventBus.getDefault().post(new OpenToolWebEvent(data));
        });
        adapter.setOnLongClickListener((v, data)-> {
            Log.i("ToolCardFragment", "long click item " + data.getName());
            EventBus.getDefault().post(new CollectToolEvent(data.getName()));
            return true;
        });

        dbManager = new DBManager(requireContext());
        // Created once here, so successive popups all wrap this same list view.
        listView = new ListView(requireContext());

        getSearch = root.findViewById(R.id.getSearch);
        getSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Closes the popup from the previous text first, so an old popup never stays open
                // beneath a new one.
                if(popupWindow != null) {
                    popupWindow.dismiss();
                }

                // Trimmed so that input made only of spaces counts as empty and skips the database
                // query.
                String tempName = s.toString().trim();
                if(TextUtils.isEmpty(tempName)) {
                    if(popupWindow != null) {
                        popupWindow.dismiss();
                    }
                } else {
                    // The query result replaces tagDemos before showList builds an adapter from
                    // it.
                    tagDemos = dbManager.query(tempName);
                    showList();
                }
            }
        });
        // Both collection setups read views through binding, so they must run after the inflate
        // above.
        initCollectionOpen();
        initCollectionRv();
        return root;
    }

    /**
     * Builds a SearchAdapter over tagDemos. Its constructor sets the static SearchAdapter.status
     * once for each result, so status reflects only the last result checked. For example, results
     * [known, unknown] leave status 0 and the popup is dismissed, while [unknown, known] leave
     * status 1 and it drops down under the search box.
     */
    private void showList() {
        searchAdapter = new SearchAdapter(requireContext(), tagDemos, onClickListener);
        listView.setDividerHeight(1);
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setAdapter(searchAdapter);
        // The popup is as wide as the search box and as tall as its rows.
        popupWindow = new PopupWindow(listView, getSearch.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        if(SearchAdapter.status == 0) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(getSearch, 0, 0);
        }

        // Clicking a row opens the tool at that position. The row's icon button reaches startWeb
        // separately, through onClickListener and the button's tag.
        listView.setOnItemClickListener((adapter, v, position, id) -> {
            startWeb(position);
        });
    }

    /**
     * Looks up the tool by the result's name in getTcidMap. requireNonNull throws if the name is
     * not a key there. The tool's URL goes to ToolCardWebActivity under "webUrl", the same extra
     * key that openToolWebView uses, and then the popup closes.
     */
    public void startWeb(int position) {
        TagDemo tagDemo = tagDemos.get(position);
        String name = tagDemo.name;
        TCID tcid = ToolCardDataKt.getTcidMap().get(name);
        String url = Objects.requireNonNull(tcid).getUrl();
        Intent intent = new Intent(getActivity(), ToolCardWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", url);
        intent.putExtras(bundle);
        startActivity(intent);
        popupWindow.dismiss();
    }

    /**
     * Multiplies dp by the screen density. For example, 2 dp at density 2.75 gives 5.5 px.
     */
    public static float dpToPixels(int dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().density);
    }

    /**
     * The tag holds the row position that SearchAdapter.getView sets on each icon button,
     * including on recycled rows.
     */
    private final View.OnClickListener onClickListener = v -> {
        startWeb((Integer) v.getTag());
    };

    /**
     * One height animator and one rotation animator are built here and reused on every click. Only
     * their start and end values change per click. The same LayoutParams object is mutated on each
     * frame and reapplied.
     */
    private void initCollectionOpen() {
        ViewGroup.LayoutParams param = binding.toolCollectionBetween.getLayoutParams();
        // Created with no values, because the start and end heights are only known at click time
        // and are set before start.
        ValueAnimator mAnimator = ValueAnimator.ofInt().setDuration(COLLECTION_ANIM_DURATION);
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(binding.toolCollectionOpen, "rotation", 0f).setDuration(COLLECTION_OPEN_ANIM_DURATION);

        mAnimator.addUpdateListener(animation -> {
            param.height = (int) animation.getAnimatedValue();
            // Reassigning the params makes the view lay out again with the new height.
            binding.toolCollectionBetween.setLayoutParams(param);
        });

        binding.toolCollectionOpen.setOnClickListener(v -> {
            int animTargetHeight = 0;
            // The drawer counts as closed only when px2dip of its current height equals
            // COLLECTION_CLOSE_HEIGHT. Any other height, including one caught mid-animation,
            // counts as open, so the drawer animates toward closed.
            if (UIUtils.INSTANCE.px2dip(param.height) == COLLECTION_CLOSE_HEIGHT) {
                animTargetHeight = UIUtils.INSTANCE.dip2px(COLLECTION_OPEN_HEIGHT);
                // The animation starts from the current pixel height, so a click during an
                // animation continues from wherever the drawer is.
                mAnimator.setIntValues(param.height, animTargetHeight);
                rotationAnimator.setFloatValues(0f, 180f);
            } else {
                animTargetHeight = UIUtils.INSTANCE.dip2px(COLLECTION_CLOSE_HEIGHT);
                mAnimator.setIntValues(param.height, animTargetHeight);
                rotationAnimator.setFloatValues(180f, 0f);
            }
            mAnimator.start();
            rotationAnimator.start();
        });
    }

    /**
     * Restores the collected list from MMKV, or starts with an empty list when the key is absent.
     * The adapter edits this list in place, and onStop serializes it back. A long press here
     * removes the card, while a long press in the full grid collects it.
     */
    private void initCollectionRv() {
        List<TCID> tcidList;
        String mmkvDecoded = MMKV.defaultMMKV().decodeString(ToolboxFragment.COLLECTION_MMKV_KEY);
        if (!(mmkvDecoded == null))
            tcidList = gson.fromJson(mmkvDecoded, new TypeToken<List<TCID>>(){}.getType());
        else
            tcidList = new ArrayList<>(1);

        RvToolCardAdapter adapter = new RvToolCardAdapter(tcidList, requireContext().getTheme());
        adapter.addOnClickListeners((view, data) -> EventBus.getDefault().post(new OpenToolWebEvent(data)));
        adapter.setOnLongClickListener((view, data) -> {
            adapter.removeItemData(data);
            return true;
        });
        binding.getRecycle.setAdapter(adapter);
        binding.getRecycle.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds 20 px of spacing above and below each collected card.
                outRect.bottom = 20;
                outRect.top = 20;
            }
        });
    }

    /**
     * Finds the tool by name and appends it only when the current list does not already contain an
     * equal item, so a repeated long press leaves the row unchanged. If no adapter is attached,
     * the event is logged and dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectTool(CollectToolEvent collectToolEvent) {
        Log.d("ToolBoxFragment", "receive message event " + collectToolEvent);
        RvToolCardAdapter adapter = (RvToolCardAdapter) binding.getRecycle.getAdapter();
        if (!(adapter == null)) {
            TCID added = ToolCardDataKt.getToolCardItemData(collectToolEvent.getToolName());
            if (!adapter.getItemData().contains(added))
                adapter.addItemData(added);
        } else {
            Log.e("[EventBus]ToolBoxFragment", "event " + collectToolEvent + " consumed fail, no adapter attached");
        }
    }

    /**
     * A tool whose name equals the literal below opens AnalysisActivity. Every other tool opens
     * its URL in ToolCardWebActivity. The isEmpty check guards a null name before equals is
     * called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openToolWebView(OpenToolWebEvent openEvent) {
        TCID data = openEvent.getToolData();
        String webUrl = data.getUrl();
        String toolName = data.getName();
        if (!TextUtils.isEmpty(toolName) && toolName.equals("抽卡分析")) {
            startActivity(new Intent(requireActivity(), AnalysisActivity.class));
        } else {
            Intent intent = new Intent(getActivity(), ToolCardWebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("webUrl", webUrl);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Saves the collected list as JSON on every stop, replacing the stored value that
     * initCollectionRv reads the next time the view is built.
     */
    @Override
    public void onStop() {
        super.onStop();
        RvToolCardAdapter adapter = (RvToolCardAdapter) binding.getRecycle.getAdapter();
        if (!(adapter == null)) {
            Log.d("[MMKV]ToolBoxFragment", "stored collection data");
            MMKV.defaultMMKV().encode(COLLECTION_MMKV_KEY, gson.toJson(adapter.getItemData()));
        }
    }
}
