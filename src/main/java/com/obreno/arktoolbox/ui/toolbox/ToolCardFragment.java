/*
 * Shows one tool card for a ToolType: a themed background picture above a list of tool items built
 * from that type's TCID list. The type travels in the fragment arguments so onCreate can restore
 * it. onCreateView inflates the binding before filling the list and the picture, because both
 * write into it. Taps and long presses on items are posted on the default EventBus as open and
 * collect events, and the card view is exposed to callers once the view exists.
 */
package com.obreno.arktoolbox.ui.toolbox;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obreno.arktoolbox.databinding.FragmentToolCardBinding;
import com.obreno.arktoolbox.eventbus.events.CollectToolEvent;
import com.obreno.arktoolbox.eventbus.events.OpenToolWebEvent;
import com.obreno.arktoolbox.ui.toolbox.adapter.IToolCardAdapter;
import com.obreno.arktoolbox.ui.toolbox.adapter.RvToolCardAdapter;
import com.obreno.arktoolbox.ui.toolbox.data.ToolCardDataKt;
import com.obreno.arktoolbox.ui.toolbox.data.ToolType;

import org.greenrobot.eventbus.EventBus;

public class ToolCardFragment extends Fragment {
    protected FragmentToolCardBinding binding;
    private ToolType type;

    private CardView mCardView;

    public ToolCardFragment() {
    }

    /**
     * Stores the type in the arguments as well as the field, because onCreate overwrites the field
     * from the arguments; using the empty constructor without setting arguments makes
     * requireArguments in onCreate throw.
     */
    public ToolCardFragment(ToolType type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment that the system recreates comes back through the no-argument constructor.
        type = (ToolType) requireArguments().getSerializable("type");
    }

    private void setBackground() {
        TypedValue typedValue = new TypedValue();
        // getToolCardPic returns a theme attribute, which is resolved through the current theme to
        // the actual drawable resource id.
        requireContext()
            .getTheme()
            .resolveAttribute(ToolCardDataKt.getToolCardPic(type), typedValue, true);
        binding.toolCardPic.setImageResource(typedValue.resourceId);
    }

    private void initCardItems() {
        RvToolCardAdapter toolCardAdapter = new RvToolCardAdapter(
            ToolCardDataKt.getTCIDByType(type),
            requireContext().getTheme()
        );
        binding.toolCardRv.setAdapter(toolCardAdapter);

        binding.toolCardRv.addItemDecoration(
            new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Offsets are raw pixels: 30 above and below every item, plus 15 on the inner
                    // side, right for even positions and left for odd ones. A view with no adapter
                    // position gets -1, and -1 % 2 is -1 in Java, so neither branch runs and it
                    // gets no horizontal offset.
                    int position = parent.getChildAdapterPosition(view);

                    outRect.top = 30;
                    outRect.bottom = 30;

                    if (position % 2 == 0) {
                        outRect.right = 15;
                    } else if (position % 2 == 1) {
                        outRect.left = 15;
                    }
                }
            }
        );

        toolCardAdapter.addOnClickListeners((view, tcid) -> {
            Log.i("ToolCardFragment", "click item " + tcid.getName());
            EventBus.getDefault().post(new OpenToolWebEvent(tcid));
        });

        toolCardAdapter.setOnLongClickListener((view, tcid) -> {
            Log.i("ToolCardFragment", "long click item " + tcid.getName());
            EventBus.getDefault().post(new CollectToolEvent(tcid.getName()));
            // Returning true tells the adapter the long press was handled.
            return true;
        });
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        binding = FragmentToolCardBinding.inflate(inflater, container, false);
        initCardItems();
        setBackground();
        mCardView = binding.cardView;
        // Sets the maximum elevation to the current elevation multiplied by the adapter's
        // MAX_ELEVATION_FACTOR, read once when the view is created.
        mCardView.setMaxCardElevation(mCardView.getCardElevation() * IToolCardAdapter.MAX_ELEVATION_FACTOR);
        return binding.getRoot();
    }

    /**
     * Returns null until onCreateView has run.
     */
    public CardView getCardView() {
        return mCardView;
    }
}
