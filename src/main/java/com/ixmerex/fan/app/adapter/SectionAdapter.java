/*
 * Binds SectionView rows, each a Section plus a flag for whether its category heading shows, and
 * checks the row whose section id equals currentSection. A tap updates that field, writes it to
 * the default shared preferences under a per-arena key, redraws and then leaves the screen.
 */
package com.ixmerex.fan.app.adapter;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.model.SectionView;
import com.ixmerex.fan.model.realm.Section;

import java.util.List;

/**
 * The seat sections of one arena, under their category headings, with the fan's section checked.
 * Picking a section stores it as the fan's section at that arena (the preference that
 * UiUtil.getCurrentSection reads) and goes back to the venue list.
 */
public class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.SectionViewHolder> {

    /** The preference key prefix of the chosen section per arena, as UiUtil reads it. */
    private static final String CURRENT_SECTION = "current_section_";

    private final List<SectionView> sections;
    /**
     * Not final, because a tap changes it. A null value checks no row, since equals is called on
     * the section id, which must therefore be non-null.
     */
    private String currentSection;
    private final Activity activity;
    private final String arenaId;

    public SectionAdapter(List<SectionView> sections, String currentSection, Activity activity, String arenaId) {
        this.sections = sections;
        this.currentSection = currentSection;
        this.activity = activity;
        this.arenaId = arenaId;
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SectionViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_section, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        SectionView sectionView = sections.get(position);
        final Section section = sectionView.getSection();
        holder.category.setVisibility(sectionView.isShowHeading() ? View.VISIBLE : View.GONE);
        // The category text is set even when the heading is hidden, so a reused row never keeps an
        // old category.
        holder.category.setText(section.getCategory());
        holder.name.setText(section.getName());
        // INVISIBLE rather than GONE keeps the mark's space, so names line up whether or not they
        // are checked.
        holder.checkMark.setVisibility(section.getId().equals(currentSection) ? View.VISIBLE : View.INVISIBLE);
        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentSection = section.getId();
                // One key per arena, for example arena id "a1" gives "current_section_a1", so each
                // arena keeps its own choice. apply writes in the background without blocking the
                // tap.
                PreferenceManager.getDefaultSharedPreferences(activity).edit()
                        .putString(CURRENT_SECTION + arenaId, currentSection).apply();
                notifyDataSetChanged();
                // Leaves after the redraw, taking the fan back to the screen that opened the
                // picker.
                activity.onBackPressed();
            }
        });
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    static class SectionViewHolder extends RecyclerView.ViewHolder {
        final TextView category;
        final View row;
        final TextView name;
        final ImageView checkMark;

        SectionViewHolder(View itemView) {
            super(itemView);
            category = itemView.findViewById(R.id.sectionCategory);
            row = itemView.findViewById(R.id.sectionRow);
            name = itemView.findViewById(R.id.sectionName);
            checkMark = itemView.findViewById(R.id.sectionCheckMark);
        }
    }
}
