/*
 * Binds the owning dialog's item strings to list rows. It inflates the given row layout only when
 * no recycled row is supplied. Each row has a title and, in multi or single selection mode, a
 * check box or radio button. Its checked state comes from the owner's selected set or selected
 * index. After text and style are applied, the title and control may be swapped so the control
 * sits on the side the direction asks for, taking right-to-left configuration into account. Apart
 * from the direction, which is read once at construction, every value is read from the owner on
 * each call.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

class OptionListAdapter extends BaseAdapter {
    private final int itemLayoutRes;
    private final Direction direction;
    private final AppDialog owner;

    public OptionListAdapter(AppDialog owner, int itemLayoutRes) {
        this.owner = owner;
        this.itemLayoutRes = itemLayoutRes;
        // Read once here, so later changes to the owner's direction are not picked up by this
        // adapter.
        direction = owner.params.direction;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getCount() {
        // A null items array gives an empty list instead of a crash.
        return owner.params.items != null ? owner.params.items.length : 0;
    }

    @Override
    public Object getItem(int position) {
        return owner.params.items[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so the third item has id 2.
        return position;
    }

    @SuppressLint({"WrongViewCast"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when nothing is recycled. The text, color, tag and gravity set below
        // overwrite whatever a recycled row showed before.
        if (convertView == null) {
            convertView = LayoutInflater.from(owner.getContext())
                    .inflate(itemLayoutRes, parent, false);
        }


        TextView textView = convertView.findViewById(DialogRes.id.title);
        // In any other selection mode the row's control is left untouched.
        switch (owner.selectionMode) {
            case MULTI:
                CheckBox checkBox = convertView.findViewById(DialogRes.id.control);
                // This tests membership by position: row 2 is checked only if the owner's selected
                // set contains 2.
                boolean checked = owner.selectedItems.contains(position);
                TintUtils.applyTint(checkBox, owner.params.itemStyle);
                checkBox.setChecked(checked);
                break;
            case SINGLE:
                RadioButton radioButton = convertView.findViewById(DialogRes.id.control);
                checked = owner.params.selectedIndex == position;
                TintUtils.applyTint(radioButton, owner.params.itemStyle);
                radioButton.setChecked(checked);
                break;
        }

        textView.setText(owner.params.items[position]);
        textView.setTextColor(owner.params.textColor);
        owner.applyTextStyle(textView, owner.params.textStyle);
        // The tag combines position and text, so the fourth item "Red" is tagged "3:Red".
        convertView.setTag(position + ":" + owner.params.items[position]);
        layoutItemContent((ViewGroup) convertView);
        // When per-item ids exist, positions past the end of that array get -1. This keeps a
        // recycled row from keeping an earlier item's id.
        if (owner.params.itemIds != null) {
            if (position < owner.params.itemIds.length) {
                convertView.setId(owner.params.itemIds[position]);
            } else {
                convertView.setId(-1);
            }
        }
        // On API 21 and above, a two-child row has the compound button's background cleared, on
        // whichever side layoutItemContent left it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup viewGroup = (ViewGroup) convertView;
            if (viewGroup.getChildCount() == 2) {
                if (viewGroup.getChildAt(0) instanceof CompoundButton) {
                    viewGroup.getChildAt(0).setBackground(null);
                } else if (viewGroup.getChildAt(1) instanceof CompoundButton) {
                    viewGroup.getChildAt(1).setBackground(null);
                }
            }
        }

        return convertView;
    }

    /**
     * Sets the row gravity from the direction. For two-child rows it swaps title and control when
     * the requested side differs from the layout's child order.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void layoutItemContent(ViewGroup root) {
        ((LinearLayout) root).setGravity(direction.getGravity() | Gravity.CENTER_VERTICAL);
        if (root.getChildCount() == 2) {
            // END in a left-to-right layout turns control-then-title into title-then-control. The
            // title's left and right padding are swapped so its spacing follows it to the other
            // side.
            if (direction == Direction.END && !isRtl() && root.getChildAt(0) instanceof CompoundButton) {
                CompoundButton control = (CompoundButton) root.getChildAt(0);
                root.removeView(control);
                // Once the control is removed, the title has moved to index 0.
                TextView textView = (TextView) root.getChildAt(0);
                root.removeView(textView);
                textView.setPadding(textView.getPaddingRight(), textView.getPaddingTop(), textView.getPaddingLeft(), textView.getPaddingBottom());
                root.addView(textView);
                root.addView(control);
            } else if (direction == Direction.START && isRtl() && root.getChildAt(1) instanceof CompoundButton) {
                CompoundButton control = (CompoundButton) root.getChildAt(1);
                root.removeView(control);
                TextView textView = (TextView) root.getChildAt(0);
                root.removeView(textView);
                textView.setPadding(textView.getPaddingRight(), textView.getPaddingTop(), textView.getPaddingLeft(), textView.getPaddingBottom());
                root.addView(control);
                root.addView(textView);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean isRtl() {
        // Below API 17 there is no layout direction, so left-to-right is assumed.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ?
                owner.getBuilder().getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL :
                false;
    }
}
