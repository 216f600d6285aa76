/*
 * Counts taps and restarts the count when more than 2000 ms pass between taps.
 */
package mostafa.hosseini;

import anywheresoftware.b4a.BA;

public class doubletaptoclose {
private BA ba;
public anywheresoftware.b4a.keywords.Common __c = null;
public double _i = 0;
public long _lasttap = 0L;
public String  _initialize(BA _ba,String _message) throws Exception{
ba = _ba;
_i = 0;
return "";
}
public String  _taptoclose() throws Exception{
 //BA.debugLine="If DateTime.Now - LastTap > 2000 Then i = 0";
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_lasttap>2000) { 
_i = 0;};
 //BA.debugLine="i = i + 1";
_i = _i+1;
 //BA.debugLine="LastTap = DateTime.Now";
_lasttap = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
return "";
}
}
