// Stand-in for PolyScope's geometric feature card: the names of its components.
package com.ur.view.geometric.feature;

public class EditGeomFeatureCardPanel {

    public static final String SET_THIS_POINT = "setThisPoint.EditGeomFeatureCardPanel";
}
