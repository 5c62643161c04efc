/*
 * Lists Bluetooth devices in a RecyclerView, one row per device with its name and address, and
 * passes a tapped row's device to the listener set through setOnItemClickListener. The adapter
 * keeps the caller's list reference itself, so adding to that list and then calling setDatas is
 * enough to show new devices.
 */
package com.pelsazo.ds.activity.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

import java.util.List;

public class BlueoothListAdapter extends RecyclerView.Adapter<BlueoothListAdapter.ViewHolder> {

    private Context mContext;
    private List<BluetoothDevice> mList;
    private LayoutInflater mInflater;


    public BlueoothListAdapter(Context context, List<BluetoothDevice> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.item_blueooth_device, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String blueoothName;
        String blueoothInfo;
        final BluetoothDevice blluetoothDevice = mList.get(position);

        // getName can return null, in which case the row reads "名称:null" because string
        // concatenation turns null into "null".
        blueoothName = blluetoothDevice.getName();
        blueoothInfo = blluetoothDevice.getAddress();

        holder.mBlueoothName.setText("名称:" + blueoothName);
        holder.mBlueoothInfo.setText("地址:" + blueoothInfo);

        // The device is looked up by the bound position again at tap time; with no listener set, a
        // tap does nothing.
        holder.mLayout.setOnClickListener(v -> {
            if (mLisener != null) {
                mLisener.clickBluoothItem(mList.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mBlueoothName;
        private TextView mBlueoothInfo;
        private LinearLayout mLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            mBlueoothName = (TextView) itemView.findViewById(R.id.blueooth_name);
            mBlueoothInfo = (TextView) itemView.findViewById(R.id.blueooth_info);
            mLayout = (LinearLayout) itemView.findViewById(R.id.layout);

        }
    }

    /**
     * Replaces the held list and rebinds every row; passing the same list instance only forces a
     * full refresh.
     */
    public void setDatas(List<BluetoothDevice> list) {
        mList = list;
        notifyDataSetChanged();
    }

    private CallBack mLisener;

    public void setOnItemClickListener(CallBack lisener) {
        mLisener = lisener;
    }

    /**
     * Package-private, so only classes in this package, such as SearchBlueoothActivity, can
     * implement it.
     */
    interface CallBack {
        void clickBluoothItem(BluetoothDevice blluetoothDevice);
    }
}
