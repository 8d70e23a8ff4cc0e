/*
 * Binds one RecyclerView row per member section: each bind sets the title, then rebuilds the
 * section's members as TextViews inside ll_members. Tapping a member passes that member's nickname
 * to the listener. update replaces the sections and rebinds all rows.
 */
package com.raldeto.maiysdk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.bean.TeamMemberSection;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.util.ResourceUtil;

import java.util.List;

/**
 * One row per member section (so the letter bar can scroll to a section by its position); a tap
 * on a member calls back with the member's nickname.
 */
public class TeamUserListAdapter extends RecyclerView.Adapter<TeamUserListAdapter.SectionHolder> {
    public Context context;
    public List<TeamMemberSection> sections;
    public OnCallBackListener listener;

    public TeamUserListAdapter(Context context, List<TeamMemberSection> sections, OnCallBackListener listener) {
        this.context = context;
        this.sections = sections;
        this.listener = listener;
    }

    /**
     * Replaces the list by reference and rebinds every row.
     */
    public void update(List<TeamMemberSection> sections) {
        this.sections = sections;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @NonNull
    @Override
    public SectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(ResourceUtil.getLayoutId(context, "ml_item_team_user_section"), parent, false);
        return new SectionHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull SectionHolder holder, int position) {
        TeamMemberSection section = sections.get(position);
        holder.titleView.setText(section.getTitle());
        // A recycled holder still holds the previous section's member rows, so without this the
        // members would pile up.
        holder.membersLayout.removeAllViews();
        // A section with no members shows only its title.
        for (final TeamMemberSection.MemberDTO member : section.getMembers()) {
            TextView row = new TextView(context);
            // The padding is in raw pixels, not dp, so it looks smaller on dense screens: 24 px is
            // 8 dp on a 3x screen.
            row.setPadding(24, 16, 24, 16);
            row.setText(member.getNick());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls back with the nickname rather than a position, so two members with the
                    // same nickname cannot be told apart.
                    listener.callBack(member.getNick());
                }
            });
            holder.membersLayout.addView(row);
        }
    }

    public static class SectionHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public LinearLayout membersLayout;

        public SectionHolder(View view, Context context) {
            super(view);
            titleView = view.findViewById(ResourceUtil.getId(context, "tv_title"));
            membersLayout = view.findViewById(ResourceUtil.getId(context, "ll_members"));
        }
    }
}
