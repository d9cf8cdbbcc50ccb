package com.obreno.arktoolbox.ui.toolbox.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.obreno.arktoolbox.R;
import com.obreno.arktoolbox.ui.sqlLite.TagDemo;
import com.obreno.arktoolbox.ui.toolbox.data.TCID;
import com.obreno.arktoolbox.ui.toolbox.data.ToolCardDataKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * ListView adapter for search results. Each row shows the matching tool's icon as a button, with
 * its name.
 */
public class SearchAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<TagDemo> tagDemos;
    private View.OnClickListener onClickListener;
    /**
     * Static. Set to 1 if the last checked result names a known tool and 0 otherwise. It is left
     * unchanged when there are no results. ToolboxFragment reads it.
     */
    public static int status;
    private final List<Integer> getPicName = new ArrayList<>();
    static class HolderView {
        ImageButton imageButton;
        TextView textView;
    }

    public SearchAdapter(Context mContext, List<TagDemo> tagDemos, View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        this.mContext = mContext;
        this.tagDemos = tagDemos;
        Map<String, TCID> toolCardItemData = ToolCardDataKt.getTcidMap();
        // getPicName gets the image of each known name and null for an unknown one, so its indices
        // line up with tagDemos.
        for (int i = 0 ; i < this.tagDemos.size() ; i++) {
            if(toolCardItemData.containsKey(this.tagDemos.get(i).name)){
                status = 1;
                getPicName.add(Objects.requireNonNull(toolCardItemData.get(this.tagDemos.get(i).name)).getImage());
            } else {
                status = 0;
                getPicName.add(null);
                // The toast is shown once for each unknown name.
                Toast.makeText(mContext, "没有该工具", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public int getCount() {
        return tagDemos.size();
    }


    @Override
    public Object getItem(int i) {
        return tagDemos.get(i);
    }


    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        HolderView holderView;
        if (view == null) {
            holderView = new HolderView();
            view = LayoutInflater.from(mContext).inflate(R.layout.search_list, null);
            holderView.imageButton = view.findViewById(R.id.getImage);
            holderView.textView = view.findViewById(R.id.getName);
            holderView.imageButton.setOnClickListener(onClickListener);
            view.setTag(holderView);
        } else {
            holderView = (HolderView) view.getTag();
        }
        // The row position is stored on the button so the shared click listener can tell rows
        // apart. A recycled row takes its new position here.
        holderView.imageButton.setTag(i);

        holderView.textView.setText(tagDemos.get(i).name);
        if(status == 1 && getPicName.get(i) != null) {
            // Resolve the theme attribute to its drawable file name, then look up the drawable id
            TypedValue typedValue = new TypedValue();
            mContext.getTheme().resolveAttribute(getPicName.get(i), typedValue, true);
            // The resolved value is a file path. Stripping the folder and extension leaves the
            // name getIdentifier needs, e.g. res/drawable/x.png gives x.
            String drawableName = ((String) typedValue.string).replace("res/drawable/", "").trim().replace(".png", "").trim();
            System.out.println(drawableName);
            // getIdentifier returns 0 when no drawable has that name.
            int drawableId = mContext.getResources().getIdentifier(drawableName,"drawable","com.obreno.arktoolbox");
            System.out.println(drawableId);
            holderView.imageButton.setBackgroundResource(drawableId);
        }
        return view;
    }
}
