/*
 * Adds seven weekday queries to BaseDao<SilentHour>. Each returns SelectionListener items built
 * from the rows enabled on that day, and SilentHoursRoomDao supplies the bodies.
 */
package com.calneto.whatsappmediarestore.database.dao;

import com.calneto.whatsappmediarestore.database.model.SilentHour;
import com.calneto.whatsappmediarestore.model.SelectionListener;

import java.util.List;

public abstract class SilentHoursDao extends BaseDao<SilentHour> {

    public abstract List<SelectionListener> getMondayHours();

    public abstract List<SelectionListener> getTuesdayHours();

    public abstract List<SelectionListener> getWednesdayHours();

    public abstract List<SelectionListener> getThursdayHours();

    public abstract List<SelectionListener> getFridayHours();

    public abstract List<SelectionListener> getSaturdayHours();

    public abstract List<SelectionListener> getSundayHours();

}
