/*
 * Shows a bottom sheet of single-line text rows with an optional title above them, for picking one
 * item from a list. A caller builds it with create or the setters, giving a converter that turns
 * each item into its row text, plus an optional title and selection listener. A row tap passes the
 * item and its current position to the listener, and the sheet closes only when the listener
 * returns true. Only the data list goes through StateSaver; the title, converter and listener are
 * held in plain fields and are not restored.
 */
package com.cylero.mjb.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylero.framework.common.util.state.SaveState;
import com.cylero.framework.common.util.state.StateSaver;
import com.cylero.zhwallet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部选择列表
 * 主要用于选择信息
 */
public class BottomListDialog<T> extends BottomSheetDialogFragment {

    /**
     * The only field marked for StateSaver, so after recreation it is the one value that gets
     * restored.
     */
    @SaveState(key = "datas")
    List<T> datas = new ArrayList<>();
    ItemSelectListener<T> selectListener;
    TextConverter<T> converter;
    private String title;


    /**
     * The given list is used as is, not copied, so the rows show whatever that list holds when the
     * view is built.
     */
    public static <T> BottomListDialog<T> create(List<T> data, TextConverter<T> converter) {
        return new BottomListDialog<T>().setDatasAndConverter(data, converter);
    }

    public BottomListDialog<T> setDatasAndConverter(List<T> datas, TextConverter<T> converter) {
        this.datas = datas;
        this.converter = converter;
        return this;
    }

    /**
     * A null or empty title hides the title view entirely, so the sheet starts directly with the
     * list.
     */
    public BottomListDialog<T> setTitle(String title) {
        this.title = title;
        return this;
    }

    public BottomListDialog<T> setOnItemSelectedListener(ItemSelectListener<T> selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fields marked with SaveState are filled from the saved state or the arguments first, so
        // the converter check below runs against the restored state.
        StateSaver.restore(this, savedInstanceState, getArguments());
        super.onCreate(savedInstanceState);
        // DialogFragment applies a style only if it is set before the dialog is created, so the
        // style is set here in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomListDialogTheme);
        if (converter == null) {
            // Restored after the screen was recreated: only the data list was kept, so the
            // dialog closes and is opened again by the screen's own tap.
            dismiss();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        StateSaver.save(this, outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottom_list,container,false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new ItemAdapter(datas));
        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        titleView.setText(title);
        // TextUtils.isEmpty treats both null and "" as empty. For example, setTitle(null) and
        // setTitle("") both remove the title row, while any other text shows it.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return view;
    }

    private class ItemAdapter extends BaseQuickAdapter<T, BaseViewHolder> {

        public ItemAdapter(List<T> data) {
            super(android.R.layout.simple_list_item_1, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            helper.setText(android.R.id.text1, converter.convert(item));
            // The click listener is set again each time a holder is bound to a new item, so a
            // recycled row always reports the item it currently shows.
            helper.itemView.setOnClickListener(view -> onItemClick(item, helper, view));
        }

        private void onItemClick(T t, BaseViewHolder helper, View view) {
            // The position is read at tap time, and getAdapterPosition can be -1 if the row has
            // just left the adapter. If no listener is set, a tap does nothing.
            if (selectListener != null && selectListener.onSelected(t, helper.getAdapterPosition())) {
                BottomListDialog.this.dismiss();
            }
        }
    }


    public interface ItemSelectListener<T> {
        /**
         * 选中项
         * @param selected 选择的项
         * @param index    选中的下标
         * @return true 时关闭弹窗
         */
        boolean onSelected(T selected, int index);
    }

    public interface TextConverter<T> {
        String convert(T data);
    }
}
