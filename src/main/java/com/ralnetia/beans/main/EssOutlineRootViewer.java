/*
 * Right-hand panel with two property tabs for an outline member: the member's own properties and
 * those of its dimension. displayProperty takes the member from the selected TreeUserData and the
 * dimension from a parent EssOutlineItem, when there is one.
 */
package com.ralnetia.beans.main;

import com.ralnetia.api.metadata.IEssDimension;
import com.ralnetia.api.metadata.IEssMember;
import com.ralnetia.beans.properties.PropertyEditor;
import com.ralnetia.beans.util.I18NMsgSource;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class EssOutlineRootViewer extends JPanel implements IRHSPanel {
	private PropertyEditor propNormal;		
	private PropertyEditor propDimension;	
	private JTabbedPane tabPane;					

	//Constructor
	public EssOutlineRootViewer() {
		super();
		this.setLayout(new BorderLayout());
		tabPane = new JTabbedPane();
		propNormal = new PropertyEditor();
		propDimension = new PropertyEditor();

		tabPane.add(I18NMsgSource.getI18String("Properties"), propNormal);
		tabPane.add(I18NMsgSource.getI18String("Dimension"), propDimension);

		this.add(tabPane, "Center");
	}

	//Sets the current object and refreshes the display.
	public void	displayProperty(TreeUserData curTD) {
		// Null leaves the current display unchanged.
		if (curTD == null)
			return;
		
		IEssMember curObj = (IEssMember)curTD.getUserData();

		propNormal.setProperties(curObj);
		// Cleared first so the tab stays empty when the parent is not an EssOutlineItem or the
		// lookup throws; such errors are swallowed.
		propDimension.setProperties(null);

		try {
			if (curTD.getParent() instanceof EssOutlineItem) {
				EssOutlineItem dimSpec = (EssOutlineItem)curTD.getParent();
				IEssDimension dObj = dimSpec.getDimensionObject();
				if (dObj != null)
					propDimension.setProperties(dObj);
			}
		} catch (Exception e) {
		}
		this.repaint();
	}
}
