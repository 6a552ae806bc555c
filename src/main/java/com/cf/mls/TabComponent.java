/*
 * Pairs a Swing tabbed pane with a list of tab identifiers numbered by the order they were added;
 * adding an identifier does not touch the pane itself.
 */
package com.cf.mls;

import com.cf.structures.DataDouble;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTabbedPane;

public class TabComponent extends Component{
	private static final long serialVersionUID = 1L;
	private JTabbedPane pane;
	private List<DataDouble<Integer,String>> tabs = new ArrayList<DataDouble<Integer,String>>();
	
	protected TabComponent(JTabbedPane pane) {
		this.pane = pane;
	}
	
	public void addTab(String identifier){
		// The list size before the add is the next free index, so identifiers get 0, 1, 2 with no
		// gaps.
		int index = this.tabs.size();
		this.tabs.add(new DataDouble<Integer, String>(index, identifier));
	}
	
	public List<DataDouble<Integer,String>> getTabs(){
		return this.tabs;
	}

	public JTabbedPane getPane() {
		return pane;
	}
}
