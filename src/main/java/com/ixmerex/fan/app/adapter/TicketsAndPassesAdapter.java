/*
 * One row per experience door, showing only the door's name. A tap passes the current school from
 * the app's data service, the activity, and the door's type and parameter to
 * ExperienceHelper.openDoor. The list is kept by reference, so changes to it appear only after the
 * adapter is notified.
 */
package com.ixmerex.fan.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.utils.ExperienceHelper;
import com.ixmerex.fan.model.realm.ExperienceDoorConfiguration;

import java.util.List;

/** The experience doors of the tickets and passes screen, one row each; a tap opens the door. */
public class TicketsAndPassesAdapter extends RecyclerView.Adapter<TicketsAndPassesAdapter.DoorViewHolder> {

    private final List<ExperienceDoorConfiguration> doors;
    private final AppCompatActivity activity;

    public TicketsAndPassesAdapter(List<ExperienceDoorConfiguration> doors, AppCompatActivity activity) {
        // There is no null check: a null list fails at the first getItemCount.
        this.doors = doors;
        this.activity = activity;
    }

    @NonNull
    @Override
    public DoorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DoorViewHolder(LayoutInflater.from(activity).inflate(R.layout.tickets_and_passes_ticketmaster_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DoorViewHolder holder, int position) {
        final ExperienceDoorConfiguration door = doors.get(position);
        holder.name.setText(door.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The school is fetched on each tap, not at bind, so a tap always uses the school
                // the data service holds at that moment.
                ExperienceHelper.openDoor(App.dataService().fetchSchool(), activity, door.getDoorType(), door.getParameter());
            }
        });
    }

    @Override
    public int getItemCount() {
        return doors.size();
    }

    static class DoorViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        DoorViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.ticketmaster_name);
        }
    }
}
