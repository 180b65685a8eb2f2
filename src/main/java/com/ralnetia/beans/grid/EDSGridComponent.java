/*
 * Hosts one grid component in a panel and feeds it a cube view through a GridModel. The Grid is
 * created on the first showCubeView call and then kept. Each later call only changes its class and
 * builds a fresh model for the current cube view, after detaching the old model from the grid.
 * Preferences and an undo level set before a grid or model exists are held in fields and applied
 * when those are created.
 */
package com.ralnetia.beans.grid;

import com.ralnetia.api.dataquery.IEssCubeView;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The grid bean: a panel that shows one cube view in a Grid through its GridModel. Set the cube
 * view, then showCubeView with the grid component's class name.
 */
public class EDSGridComponent extends JPanel
{
    private IEssCubeView m_cubeView = null;
    private GridModel m_model = null;
    private Grid m_grid = null;
    private String m_gridClass = null;
    private GridPrefs m_prefs = null;
    /**
     * -1 means no level was set, so the model keeps its own.
     */
    private int m_undoLevel = -1;

    public EDSGridComponent() {
        setLayout(new BorderLayout());
    }

    public void setCubeView(IEssCubeView cubeView) {
        m_cubeView = cubeView;
    }

    /**
     * Opens the cube view set last in a grid of the given class and retrieves it.
     */
    public void showCubeView(String gridClass) throws EDSGridException {
        if (m_grid == null) {
            try {
                m_grid = new Grid(GridModel.m_gridCellFactory, gridClass);
            } catch (GridCompException e) {
                throw new EDSGridException(e.getMessage());
            }
            if (m_prefs != null)
                m_grid.setGridUserPrefs(m_prefs);
            add(m_grid, BorderLayout.CENTER);
            revalidate();
        } else {
            // An existing grid keeps its instance and only changes its class.
            setGridClass(gridClass);
        }
        m_gridClass = gridClass;
        // Detaching the old model stops it from notifying the grid after it is no longer the
        // grid's source.
        if (m_model != null)
            m_model.removeListener(m_grid);
        m_model = new GridModel(m_cubeView);
        if (m_undoLevel >= 0)
            m_model.setUndoLevel(m_undoLevel);
        m_grid.setGridSource(m_model);
        m_model.addListener(m_grid);
        m_model.openCubeView(false);
    }

    public void closeCubeView() throws EDSGridException {
        // After one close m_model is null, so a second close throws.
        if (m_model == null)
            throw new EDSGridException("No valid Cubeview");
        m_model.closeCubeView();
        m_model.removeListener(m_grid);
        m_model = null;
    }

    public String getGridClass() {
        return m_gridClass;
    }

    public void setGridClass(String gridClass) throws EDSGridException {
        if (m_grid != null) {
            try {
                m_grid.setGridClass(gridClass);
            } catch (GridCompException e) {
                throw new EDSGridException(e.getMessage());
            }
        }
        m_gridClass = gridClass;
    }

    public GridPrefs getGridUserPrefs() {
        // Before the grid exists, this returns the preferences held for it.
        return (m_grid != null) ? m_grid.getGridUserPrefs() : m_prefs;
    }

    public void setGridUserPrefs(GridPrefs prefs) {
        m_prefs = prefs;
        if (m_grid != null)
            m_grid.setGridUserPrefs(prefs);
    }

    public void setUndoLevel(int level) {
        m_undoLevel = level;
        if (m_model != null)
            m_model.setUndoLevel(level);
    }
}
