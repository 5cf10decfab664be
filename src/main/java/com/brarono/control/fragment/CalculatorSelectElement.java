/*
 * Lets the user pick one loan-calculator value from a list. populateList fills a ListView with
 * entries that LoanCalculator builds for the requested type (2322 base rates, 2323 percent
 * discounts, 2324 year terms) and sets the description text for that type. onAttach requires the
 * host activity to implement ReturnSelectElement, and the entity of a tapped row is passed to it.
 * The first list shown is type 2322, and select lets the host switch to another type later.
 */
package com.brarono.control.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brarono.model.data.LoanCalculator;
import com.brarono.model.entity.CalculatorElementEntity;

import java.util.List;

import jofly.sdd.personal.R;

public class CalculatorSelectElement extends Fragment implements AdapterView.OnItemClickListener{
	
	ListView listView;
	ElementAdapter adapter;
	/**
	 * Host activity cast in onAttach; it receives the entity of each tapped row.
	 */
	ReturnSelectElement listener;
	
	/**
	 * Type last passed to populateList; a value other than 2322, 2323 or 2324 is stored but leaves
	 * the list as it was.
	 */
	private int selectType = 2322;
	private double ratio = 0.5;
	
	public interface ReturnSelectElement {
		void onElementSelected(CalculatorElementEntity entity);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A host that does not implement the interface fails here at attach time, with a
			// message naming the activity, instead of failing later on a click.
			listener = (ReturnSelectElement) activity;
		} catch(ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement ReturnSelectElement");
		}
	}
	
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		return inflater.inflate(R.layout.fragment_selectelement, container, false);
		
	}
	
	/**
	 * Views are found through the activity, so this only works while the fragment is attached and
	 * its layout is in the activity.
	 */
	public void select(int type) {
		populateList(type);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		populateList(2322);
	}
	
	private void populateList(int type) {
		// Each call finds the list again and sets a new adapter, which resets the list's scroll
		// position.
		listView = (ListView) getActivity().findViewById(R.id.fragment_selectelement_list);
		selectType = type;
		switch(selectType) {
		case 2322:
		{
			TextView textView = (TextView) getActivity().findViewById(R.id.fragment_selectelement_des);
			textView.setText(getResources().getText(R.string.calcultor_item_interestrate_des));
			List<CalculatorElementEntity> list = LoanCalculator.getInstance().buildBaseRates();
			adapter = new ElementAdapter(list, getActivity());
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(this);	
		}
		break;
		case 2323:
		{
			TextView textView = (TextView) getActivity().findViewById(R.id.fragment_selectelement_des);
			textView.setText(getResources().getText(R.string.calcultor_item_firstpay_des));
			List<CalculatorElementEntity> list = LoanCalculator.getInstance().buildPercentDiscounts();
			adapter = new ElementAdapter(list, getActivity());
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(this);
		}
		break;
		case 2324:
		{
			TextView textView = (TextView) getActivity().findViewById(R.id.fragment_selectelement_des);
			textView.setText(getResources().getText(R.string.calcultor_item_firstpay_des));
			List<CalculatorElementEntity> list = LoanCalculator.getInstance().buildYearTerms();
			adapter = new ElementAdapter(list, getActivity());
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(this);
		}
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// getItemAtPosition reads through the current adapter, so the entity comes from the list
		// shown when the row was tapped.
		listener.onElementSelected((CalculatorElementEntity)parent.getItemAtPosition(position));
	}

	
	class ElementAdapter extends BaseAdapter {
		
		private List<CalculatorElementEntity> elements;
		private Activity activity;
		
		public ElementAdapter(List<CalculatorElementEntity> list, Activity activity) {
			this.elements = list;
			this.activity = activity;
		}
		
		@Override
		public int getCount() {
			return elements.size();
		}

		@Override
		public Object getItem(int position) {
			return elements.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if(convertView == null) {
				// Only the description text changes per row, so a recycled view is simply
				// overwritten.
				convertView = activity.getLayoutInflater().inflate(R.layout.item_selectelemnt, null);
			}
			((TextView)convertView.findViewById(R.id.item_selectelement_des)).setText(elements.get(position).description);
			
			return convertView;
		}
		
	}
}
