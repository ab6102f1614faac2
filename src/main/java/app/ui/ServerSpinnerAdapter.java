/*
 * Feeds a spinner from the public servers list, showing each server's city with its country and
 * continent underneath, plus its flag. getView fills the closed spinner from view_servers_spinner,
 * and getDropDownView fills each row of the open list from view_servers_spinner_dropdown; both
 * reuse convertView when one is given. The list starts empty, and code that assigns servers must
 * call notifyDataSetChanged for the spinner to redraw.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.servers.ServerData;

import java.util.ArrayList;
import java.util.List;

import org.lanrorel.connkeeper.R;

public final class ServerSpinnerAdapter extends BaseAdapter {
    public final LayoutInflater inflater;
    /**
     * Assigned from outside; getCount, getItem and both view methods index this same list, so a
     * position must be below its size.
     */
    public List<ServerData> servers;

    public ServerSpinnerAdapter(Context context) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.servers = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return this.servers.size();
    }

    @Override
    public Object getItem(int position) {
        return this.servers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ServerData server = this.servers.get(position);
        View view = convertView;
        // A recycled view is used as it comes; each layout must contain text1, text2 and
        // view_spinner_image, or the casts and setText calls fail.
        if (convertView == null) {
            view = this.inflater.inflate(R.layout.view_servers_spinner_dropdown, parent, false);
        }

        View v = view.findViewById(android.R.id.text1);
        ((TextView)v).setText(server.getCity());
        v = view.findViewById(android.R.id.text2);
        ((TextView)v).setText(server.getCountry() + ", " + server.getContinent());
        ((ImageView)view.findViewById(R.id.view_spinner_image)).setImageResource(server.getFlagRes());
        return view;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View getView(int position, View convertView, ViewGroup parent) {
        ServerData server = this.servers.get(position);
        View view = convertView;
        if (convertView == null) {
            view = this.inflater.inflate(R.layout.view_servers_spinner, parent, false);
        }

        View textView = view.findViewById(android.R.id.text1);
        ((TextView)textView).setText(server.getCity());
        textView = view.findViewById(android.R.id.text2);
        ((TextView)textView).setText(server.getCountry() + ", " + server.getContinent());
        ((ImageView)view.findViewById(R.id.view_spinner_image)).setImageResource(server.getFlagRes());
        return view;
    }
}
