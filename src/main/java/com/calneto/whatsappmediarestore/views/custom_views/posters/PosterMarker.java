/*
 * Declares PosterMarker, an interface with no members at all.
 */
package com.calneto.whatsappmediarestore.views.custom_views.posters;

public interface PosterMarker  {
}
