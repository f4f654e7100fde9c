/*
 * Fragment that lets the user pick up to twelve stickers from category tabs. onCreateView wires up
 * the count label and the layer and menu buttons, and fills the side drawer with categories from
 * loadStickers. onActivityCreated then builds stickerGroups and shows the selected tab's group in
 * a grid. Tapping a grid cell toggles its sticker's selectCount and star, and adds the sticker to
 * selectedStickers or removes it. The label shows selectedTotal plus that list's size. handleBack
 * clears every selection and calls listener.onCleared when the drawer is open, and opens the
 * drawer otherwise.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import app.alert.bueatymackup.R;

public class StickerPickerFragment extends Fragment implements  AdapterView.OnItemClickListener
{
    StickerGridAdapter gridAdapter;
    StickerItem[] stickers;
    DrawerLayout drawer;
    ListView drawerList;
    GridView grid;
    Activity activity;
    Context context;
    TextView countLabel;
    /**
     * One array of Sticker per tab, indexed like selectedTab; built once by buildStickerGroups.
     */
    Sticker[][] stickerGroups;

    Animation showAnim, hideAnim;
    ImageView menuButton;
    View hintView;

    SelectionListener listener;
    /**
     * The label text uses this value, while onItemClick compares against a literal 12, which is
     * the same value.
     */
    final int maxSelection = 12;
    int count = 0;
    /**
     * Field initializers run top to bottom, so selectedTab is still 0 here and previousTab starts
     * at 0, not 2.
     */
    int previousTab = this.selectedTab;
    /**
     * Index of the shown group in stickerGroups and of the checked drawer row.
     */
    int selectedTab = 2;
    /**
     * Screen x of the menu button's right edge, set by updateAnchor.
     */
    int anchorX = 0;
    StickerPickerFragment self = this;
    float offset = 0;

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }


    public interface SelectionListener
    {
        void onSelected(Sticker [] stickers);
        void onCleared();
    }

    /**
     * A single listener shared by the count label and the layer button.
     */
    View.OnClickListener clickListener = new PickerClickListener(this);

    public StickerPickerFragment()
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        View view =
                inflater.inflate(R.layout.fragment_sticker_picker, container, false);

        hintView = view.findViewById(R.id.hintView);
        if (hintView != null)
            hintView.setVisibility(View.INVISIBLE);

        countLabel = (TextView)view.findViewById(R.id.countTextView);
        countLabel.setText(String.format(getString(2131165852), maxSelection));
        countLabel.setOnClickListener(clickListener);

        ImageButton layerButton = (ImageButton)view.findViewById(R.id.btnlayer);
        layerButton.setOnClickListener(clickListener);

        menuButton = (ImageView)view.findViewById(R.id.menuButton);

        // Load animations
        showAnim = AnimationUtils.loadAnimation(
                getActivity(), R.anim.show);
        hideAnim = AnimationUtils.loadAnimation(
                getActivity(), R.anim.hide);
        // Fill-after keeps each animation's end state on the view once the animation finishes.
        showAnim.setFillAfter(true);
        hideAnim.setFillAfter(true);

        menuButton.setOnTouchListener(new MenuTouchListener(this));
        // Posting makes the runnable run later on the UI thread, not inside onCreateView.
        menuButton.post(new MenuButtonRunnable(this));

        // Load stickers
        loadStickers();
        StickerAdapter adapter = new StickerAdapter(getActivity(), stickers);

        drawer = (DrawerLayout)view.findViewById(R.id.drawer_layout);
        drawerList = (ListView)view.findViewById(R.id.left_drawer);
        drawerList.setAdapter(adapter);
        // Marks the row of the initially shown tab as checked.
        drawerList.setItemChecked(selectedTab, true);
        drawerList.setOnItemClickListener(new DrawerItemClickListener(this));

        drawer.setDrawerListener(new PickerDrawerListener(this));
        return view;
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    void updateAnchor()
    {
        int [] location = new int[2];
        // Example: a button whose left edge is at screen x 40 and whose width is 60 gives anchorX
        // 100.
        menuButton.getLocationOnScreen(location);
        int w = menuButton.getWidth();
        anchorX = location[0] + w;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // onAttach runs before onCreateView, so context is set before loadStickers reads strings
        // through it.
        context = getActivity();
        this.activity = getActivity();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);

        // grid is null until onActivityCreated runs initGrid, so a hide change before then is
        // ignored.
        if (grid!=null)
            if (!hidden) {
                // On becoming visible again, the grid is redrawn so its cells reflect the current
                // Sticker state.
                gridAdapter.notifyDataSetChanged();
                grid.invalidateViews();
            }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle)
    {
        super.onSaveInstanceState(bundle);
    }
    @Override
    public void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);

        // Done here and not in onCreateView because initGrid finds the grid through getView(),
        // which is set only after onCreateView returns.
        initGrid();

        if (drawer!=null) {
            // The drawer runnable is delayed by 600 ms after activity creation.
            drawer.postDelayed(new DrawerDelayedRunnable(this), 600L);
        }

    }

    // ---------- grid ----------

    private void initGrid()
    {
        grid = (GridView) getView().findViewById(R.id.gridView);

        if (stickerGroups == null)
            buildStickerGroups();

        // selectedTab must be below stickerGroups.length; with the initial value 2, at least three
        // groups are needed.
        gridAdapter = new StickerGridAdapter(context, stickerGroups[selectedTab], grid);
        grid.setAdapter(gridAdapter);
        grid.setOnItemClickListener(this);
    }

    final void buildStickerGroups()
    {
        // Regular groups come first, then extra groups; for example, with 3 groups and 2 extras,
        // indices 3 and 4 hold extraGroups[0] and extraGroups[1].
        int groupCount = StickerResources.groups.length;
        int extraCount = StickerResources.extraGroups.length;
        stickerGroups = new Sticker[groupCount + extraCount][];
        for (int i = 0; i < groupCount; i++) {
            int size = StickerResources.groups[i].length;
            stickerGroups[i] = new Sticker[size];
            for (int j = 0; j < size; j++)
                stickerGroups[i][j] = new Sticker(StickerResources.groups[i][j]);
        }
        for (int i = groupCount; i < groupCount + extraCount; i++) {
            int size = StickerResources.extraGroups[i - groupCount].length;
            stickerGroups[i] = new Sticker[size];
            for (int j = 0; j < size; j++)
                stickerGroups[i][j] = new Sticker(StickerResources.extraGroups[i - groupCount][j]);
        }
    }

    // ---------- drawer ----------

    public void handleBack()
    {
        // With the drawer open, back clears all selections: every Sticker's selectCount goes to 0,
        // the list empties and the listener is told. listener must have been set, or this throws
        // NullPointerException.
        if(drawer.isDrawerOpen(Gravity.LEFT)) {

            int groupLength = stickerGroups.length;
            for (int i = 0; i < groupLength; i++) {
                Sticker [] group = stickerGroups[i];
                int stickerLength = group.length;
                for (int j = 0; j < stickerLength; j++) {
                    group[j].selectCount = 0;
                }
            }
            selectedStickers.clear();

            listener.onCleared();

        } else {
            // Otherwise back only opens the drawer, and the selections stay as they are.
            drawer.openDrawer(drawerList);
        }

    }

    List<Sticker> selectedStickers = new ArrayList<>();
    /**
     * Count passed in through updateCount; it is added to the list size both for the label and for
     * the limit check.
     */
    int selectedTotal = 0;

    public void updateCount(int total)
    {
        selectedTotal = total;

        if (countLabel!=null) {
            // Left-to-right evaluation adds the two ints before reaching the String, so a total of
            // 3 with 2 selected gives "5" followed by the formatted text.
            String text = selectedTotal +
                    selectedStickers.size() +
                    String.format(
                            getString(R.string.sticker_count_format), maxSelection);
            countLabel.setText(text);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {

        // Once the total plus the list size reaches 12, every tap only shows the dialog, including
        // a tap that would deselect a sticker.
        if (selectedTotal + selectedStickers.size() >= 12) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(String.format(getString(R.string.has_max_stickers_format_string), maxSelection));
            builder.setPositiveButton(getString(R.string.ok), new MaxStickersDialogListener(this));
            builder.create().show();
            return;
        }

        // selectCount toggles: 0 becomes 1, and any other value becomes 0.
        if (gridAdapter.stickers[position].selectCount == 0) {
            gridAdapter.stickers[position].selectCount++;
        } else  {
            gridAdapter.stickers[position].selectCount = 0;
        }

        final ImageView imgStar = (ImageView) view.findViewById(R.id.imgStar);
        // The star follows the new selectCount; each check fires only when the visibility actually
        // has to change.
        if (imgStar.getVisibility() == View.INVISIBLE &&
                gridAdapter.stickers[position].selectCount == 1)
        {
            imgStar.setVisibility(View.VISIBLE);
        }
        if (imgStar.getVisibility() == View.VISIBLE &&
                gridAdapter.stickers[position].selectCount == 0)
        {
            imgStar.setVisibility(View.INVISIBLE);
        }

        Sticker sticker = gridAdapter.stickers[position];

        if (gridAdapter.stickers[position].selectCount != 1) {

            // Removal matches by reference and stops at the first match.
            for (int i = 0; i < selectedStickers.size(); i++) {
                Sticker item = selectedStickers.get(i);
                if (item == sticker) {
                    selectedStickers.remove(i);
                    break;
                }
            }
        } else {
            // Each newly selected sticker is appended, so the list order follows the order of
            // selection.
            selectedStickers.add(gridAdapter.stickers[position]);
        }

        // Builds the same label text as updateCount.
        String text = selectedTotal +
                selectedStickers.size() +
                String.format(getString(R.string.sticker_count_format), maxSelection);
        countLabel.setText(text);

    }

    void loadStickers()
    {
        // Built only once; later calls keep the existing array.
        if (stickers == null) {

            // res and names are paired by index and must have the same length, since the loop
            // indexes names with stickers.length.
            int [] res =
                    new int[] {
                            R.drawable.a01_emozi,
                            R.drawable.a02_smiley,
                            R.drawable.a03_love,
                            R.drawable.a04_candy,
                            R.drawable.a05_lovebirds,
                            R.drawable.a06_monsters,
                            R.drawable.a07_comic,
                            R.drawable.a08_flags,
                            R.drawable.a09_glasses,
                            R.drawable.a10_beard,
                            R.drawable.a11_hat,
                            R.drawable.a12_wig,
                            R.drawable.a13_animals,
                            R.drawable.drawer_icon1,
                            R.drawable.a14_tongueout,
                            R.drawable.gallery_icon1
                    };

            String [] names =
                    new String[] {
                            context.getString(R.string.sticker_emoji),
                            context.getString(R.string.sticker_smiley),
                            "Snap",
                            context.getString(R.string.sticker_food),
                            context.getString(R.string.sticker_loves),
                            context.getString(R.string.sticker_monsters),
                            context.getString(R.string.sticker_comic),
                            context.getString(R.string.sticker_flags),
                            context.getString(R.string.sticker_glasses),
                            context.getString(R.string.sticker_beard),
                            context.getString(R.string.sticker_hat),
                            context.getString(R.string.sticker_wigs),
                            context.getString(R.string.sticker_pets),
                            context.getString(2131165853),
                            context.getString(2131165861),
                            "Animals"
                    };

            stickers = new StickerItem[res.length];
            for (int i = 0; i < stickers.length; i++)
            {
                stickers[i] = new StickerItem(names[i], res[i]);
            }
            // Only the last entry is marked as a list, and its path is SharedText.text followed by
            // the file name.
            stickers[stickers.length-1].isList = true;

            stickers[stickers.length-1].path =
                    SharedText.text +
                            "sticker_list.txt";
        }
    }

    // Message box with "OK" button
    public static class MessageDialogFragment extends DialogFragment
    {
        /**
         * The title resource and the message go into the arguments bundle, which the framework
         * keeps when it recreates the fragment.
         */
        public static MessageDialogFragment newInstance(int title, String message)
        {
            MessageDialogFragment f = new MessageDialogFragment();

            Bundle args = new Bundle();
            args.putInt("title", title);
            args.putString("msg", message);

            f.setArguments(args);
            return f;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState)
        {
            int title = getArguments().getInt("title");
            String message =
                    getArguments().getString("msg") == null ? getString(R.string.alert) : getArguments().getString("msg");

            return new android.support.v7.app.AlertDialog.Builder(getActivity())
                    .setMessage(message)
                    .setTitle(title)
                    .setPositiveButton(R.string.ok, new MessageDialogOkListener(this))
                    .create();
        }

        @Override
        public void show(FragmentManager manager, String tag)
        {
            // The dialog is added through a transaction. commit throws IllegalStateException after
            // the host has saved its state, and that case is caught, so the dialog is simply not
            // shown.
            try {
                FragmentTransaction ft = manager.beginTransaction();
                ft.add(this, tag);
                ft.commit();
            } catch (IllegalStateException e) { }
        }

    }
}
