/*
 * Declares the Swing console dialogs for one IRalnetia instance: sign-on panels that return a
 * domain or cube, property viewers, member and outline panels, and an HTML viewer. Home is the
 * only way given here to obtain an implementation.
 */
package com.ralnetia.api.gui;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.datasource.IEssCube;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.api.metadata.IEssCubeOutline;
import com.ralnetia.api.session.IRalnetia;

import javax.swing.JPanel;

/** The dialogs of the Swing console (com.ralnetia.beans) opened for an IRalnetia instance. */
public interface IEssGuiManager
{
    /**
     * Each call to create builds a new EssGuiManager for the given IRalnetia; nothing is cached
     * here, so two calls give two separate managers.
     */
    public static final class Home {
        public static IEssGuiManager create(IRalnetia ralnetia) {
            return new EssGuiManager(ralnetia);
        }
    }

    public IEssDomain showSignOnPanel() throws EssException;

    public IEssCube showExcelSignOn() throws EssException;

    public JPanel getPropertiesViewerPanel(IEssProperties properties) throws EssException;

    public void showProperyViewerDialog(IEssProperties properties) throws EssException;

    public String[] showMemberSelectionPanel(IEssCube cube, String memberName) throws EssException;

    public void showOutlinePanel(IEssCubeOutline outline);

    public IEssCube showOlapServersPanel(IEssDomain domain) throws EssException;

    /**
     * The fromFile flag chooses whether source is read as a file path or used as the HTML text
     * itself.
     */
    public void showHtmlViewer(String source, boolean fromFile) throws EssException;
}
