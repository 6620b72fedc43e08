// Stand-in for PolyScope's URCaps management view: its class names its settings button.
package com.ur.urcap.osgi.infrastructure;

public class ManageURCapsView {
}
