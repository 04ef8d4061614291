/*
 * Shows each JBRXX entry as a labelled row with name, ID type and ID number fields, numbered from
 * 1. Row views are reused through convertView. Each view carries its MachineInvoiceJbrViewHolder
 * as its tag, so the field lookups happen once per view.
 */
package net.velnetix.mobile.yst.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.TaxpayersHandlingBean.JBRXX;

class MachineInvoiceJbrAdapter extends BaseAdapter {

    private ArrayList<JBRXX> jbrList = null;
    private MachineInvoiceJbrViewHolder holder;
    private Context context;
    final MachinePlayInvoice_Activity activity;

    /**
     * The list is stored as given, not copied, through a raw ArrayList parameter. Later changes to
     * it appear after notifyDataSetChanged.
     */
    public MachineInvoiceJbrAdapter( MachinePlayInvoice_Activity activity, Context context, ArrayList jbrList ) {
        this.activity = activity;
        this.context = context;
        this.jbrList = jbrList;
    }

    //查找复用holder
    private MachineInvoiceJbrViewHolder findHolder( View itemView ) {
        // A view without a tag gets a new holder bound to it. findViewById therefore runs only the
        // first time each row view is used.
        MachineInvoiceJbrViewHolder viewHolder = (MachineInvoiceJbrViewHolder) itemView.getTag();
        if ( viewHolder == null ) {
            viewHolder = new MachineInvoiceJbrViewHolder( this, itemView );
            itemView.setTag( viewHolder );
        }
        return viewHolder;
    }

    public JBRXX getJbrxxAt( int position ) {
        return jbrList.get( position );
    }

    @Override
    public int getCount() {
        return jbrList.size();
    }

    @Override
    public Object getItem( int position ) {
        return getJbrxxAt( position );
    }

    @Override
    public long getItemId( int position ) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent ) {
        View view = convertView;
        if ( view == null ) {
            view = View.inflate( context, R.layout.item_jbr_message, null );
        }
        holder = findHolder( view );

        JBRXX jbrBean = getJbrxxAt( position );

        // Position 0 is labelled "发票经办人1:". Concatenating with "" turns a null field into the text
        // "null".
        holder.label.setText( "发票经办人" + ( position + 1 ) + ":" );
        holder.nameEdit.setText( jbrBean.getFPJBR() + "" );
        holder.typeEdit.setText( jbrBean.getJBRZJLX_MC() + "" );
        holder.idEdit.setText( jbrBean.getZJHM() + "" );

        return view;
    }

}
