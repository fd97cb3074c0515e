/*
 * Shows an education form as a list. onCreate builds five FormItem rows, hands them to
 * EducationAdapter, and adds a save button as the adapter footer. ItemTypeDelegate maps each row's
 * type to one of two registered layouts, and convert writes the row title and its text into that
 * layout. Pressing save reports the click and shows a toast.
 */
package com.valvivo.itradeent.business_card;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.BaseAdapter;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

public class AddEducationExperience extends ListActivity {

    /**
     * Row type codes read by ItemTypeDelegate. TYPE_TITLE is not registered, so a row given it
     * would be drawn with the select layout.
     */
    public static final int TYPE_TITLE = 1632;  //标题
    public static final int TYPE_INPUT = 1633; //输入框
    public static final int TYPE_SELECT = 98; //选择


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("教育经历");
        mSmartRefreshLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        ArrayList<FormItem> list = new ArrayList<>();
        list.add(new FormItem("学校", "请输入学校", TYPE_INPUT));
        list.add(new FormItem("专业", "请输入专业名称", TYPE_INPUT));
        // Built as TYPE_INPUT, so this row uses the input layout, not the select layout.
        list.add(new FormItem("学历", "请选择学历", TYPE_INPUT));
        list.add(new FormItem("入学时间", "请选择", TYPE_SELECT));
        list.add(new FormItem("毕业时间", "请选择", TYPE_SELECT));
        // Created with an empty list; setNewData below replaces it with the five rows.
        final EducationAdapter adapter = new EducationAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);
        // Inflated with a null parent, so the layout_ attributes on the XML root are not applied
        // at inflation.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.include_bottom_btn4, null);
        Button btn= itemView.findViewById(R.id.btn_bottom);
        btn.setText("保存");
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackViewClick(view);
                showToast("保存");
            }
        });
        adapter.addFooterView(itemView);
    }

    @Override
    public int getHeadLayout() {
        // Both layout hooks return 0, which is never a valid Android resource id.
        return 0;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }

    public class EducationAdapter extends BaseAdapter<FormItem> {
        public EducationAdapter(Context context) {
            // Passes layout 0 because the multi-type delegate supplies the layout for each row
            // type.
            super(context, 0, new ArrayList<FormItem>());
            MultiTypeDelegate<FormItem> multiTypeDelegate = new ItemTypeDelegate();
            multiTypeDelegate.registerItemType(TYPE_INPUT, R.layout.include_plan_item_input);
            multiTypeDelegate.registerItemType(TYPE_SELECT, R.layout.layout_item_select);
            this.setMultiTypeDelegate(multiTypeDelegate);
        }

        @Override
        public void convert(BaseViewHolder holder, FormItem item) {
            // Every row layout must contain tv_title. content is cast to String, so a row whose
            // content has another type throws ClassCastException. For input rows, the text becomes
            // edit_content's actual text, not its hint.
            holder.setText(R.id.tv_title, item.title);
            if (item.type == TYPE_INPUT){
                holder.setText(R.id.edit_content,(String)item.content);
            } else{
            holder.setText(R.id.layout_training,(String)item.content);
            }
        }

        public class ItemTypeDelegate extends MultiTypeDelegate<FormItem> {
            @Override
            public int getItemType(FormItem item) {
                // Any type other than TYPE_INPUT maps to TYPE_SELECT. For example, rows with type
                // 98 and type 1632 both get layout_item_select.
                if (item.type==TYPE_INPUT){
                    return TYPE_INPUT;
                }else{
                    return TYPE_SELECT;
                }
            }
        }
    }

    /**
     * Generic in content, but the screen uses it as a raw type, and convert assumes String.
     */
    public static class FormItem<T> {
        public String title;
        public T content;
        public int type;
        public FormItem(String title, T content, int type) {
            this.title = title;
            this.content = content;
            this.type = type;
        }
    }

}
