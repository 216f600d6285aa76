/*
 * Static helpers shared by the app's activities: they style a label from the view row held in
 * home's _db fields, scale text by the screen's smallest width, open store pages or a browser for
 * a market key, share the app as text or as its own APK, and move between pages. _setviewproperty
 * reads home's _dbtext, _dbcolor, _dbfont and related fields, which must hold the row's values
 * before each call, and it advances home._maxbottom and _dbmanager._ph as views are laid out.
 * _runaction and _goback keep home._dbpage as the current page name, and _runaction writes a
 * BackPage action into the target page's row so the return trip has a destination.
 * _process_globals resets the static state, including the typeface cache in _oldfont and _myfont.
 */
package mostafa.hosseini;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

public class code {
	/**
	 * Shared instance through which the static methods reach the other modules' fields such as
	 * _home, _dbmanager and _starter; _shareapk also hands it to JavaObject so that
	 * getApplicationPublicSourceDir can be run on it by name.
	 */
	private static code mostCurrent = new code();
    /**
     * Name of the font asset last loaded into _myfont; _setviewproperty compares it with
     * home._dbfont so that a run of labels in the same font loads the typeface once.
     */
    public static String _oldfont="";
    /**
     * Null until _process_globals creates the wrapper; _setviewproperty calls setObject on it, so
     * _process_globals must run first.
     */
    public static TypefaceWrapper _myfont=null;
    public static String _serverurl = "";
    public static String _apptype = "";
 /**
  * A code module has no activity or service object, so this always throws; call the static methods
  * directly.
  */
 public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
 public anywheresoftware.b4a.keywords.Common __c = null;
public main _main = null;
public starter _starter = null;
public home _home = null;
public page _page = null;
public dbmanager _dbmanager = null;
public fehrest _fehrest = null;
public player _player = null;
public search _search = null;
public catalog _catalog = null;
/**
 * Returns the height the label needs after its line spacing becomes multiplier _mipply: it
 * measures the multiline text height, reads the line height before and after setLineSpacing, and
 * scales by their ratio. Example: measured 300 px with a line height going from 30 to 45 gives
 * 300*45/30 = 450. The new spacing stays applied to the label.
 */
public static float  _art(BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,float _mipply) throws Exception{
Reflection _ref = null;
float _h = 0f;
float _lastheigth = 0f;
_ref = new Reflection();
_h = (float) (new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_lbl.getText())));
_lastheigth = 0f;
_ref.Target = (Object)(_lbl.getObject());
// Must be read before setLineSpacing runs, since the ratio below needs the old line height.
_lastheigth = (float) (BA.ObjectToNumber(_ref.RunMethod("getLineHeight")));
_ref.Target = (Object)(_lbl.getObject());
// Extra spacing 1 and multiplier _mipply are passed as strings, each followed by its float type,
// which is how RunMethod3 picks the two-float overload.
_ref.RunMethod3("setLineSpacing",BA.NumberToString(1),"java.lang.float",BA.NumberToString(_mipply),"java.lang.float");
_ref.Target = (Object)(_lbl.getObject());
// Scale the measured height by the ratio of the new line height to the old one
if (true) return (float) (_h*(float)BA.ObjectToNumber(_ref.RunMethod("getLineHeight"))/(double)_lastheigth);
return 0f;
}
/**
 * Builds a content URI for _dirname/_filename through the support library FileProvider with
 * authority set to the package name plus ".provider"; the manifest must declare a provider with
 * that authority whose paths cover the directory, or getUriForFile throws.
 */
public static Object  _createfileprovideruri(BA _ba,String _dirname,String _filename) throws Exception{
anywheresoftware.b4j.object.JavaObject _fileprovider = null;
anywheresoftware.b4j.object.JavaObject _context = null;
anywheresoftware.b4j.object.JavaObject _path = null;
_fileprovider = new anywheresoftware.b4j.object.JavaObject();
_context = new anywheresoftware.b4j.object.JavaObject();
// processBA is used when set, otherwise _ba itself, the same choice the other helpers here make
// before starting activities.
_context.InitializeContext(_ba.processBA != null ? _ba.processBA : _ba);
_fileprovider.InitializeStatic("android.support.v4.content.FileProvider");
_path = new anywheresoftware.b4j.object.JavaObject();
_path.InitializeNewInstance("java.io.File",new Object[]{(Object)(_dirname),(Object)(_filename)});
if (true) return _fileprovider.RunMethod("getUriForFile",new Object[]{(Object)(_context.getObject()),(Object)(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".provider"),(Object)(_path.getObject())});
return null;
}
/**
 * Opens the developer page in the store picked by _market through AriaMarkets or an intent. An
 * unmatched key does nothing. If any branch throws, the exception is recorded on the BA and a
 * fixed web page opens instead. Returns an empty string.
 */
public static String  _getmahsol(BA _ba,String _market) throws Exception{
anywheresoftware.b4a.ariagplib.AriaMarkets _aria = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_aria = new anywheresoftware.b4a.ariagplib.AriaMarkets();
 try {
// switchObjectToInt returns the index of the matching key in this list, "bazar" 0 through "shamim"
// 6, and -1 when none matches, which reaches no case.
switch (BA.switchObjectToInt(_market,"bazar","myket","cando","parshub","iranapps","googel","shamim")) {
case 0:
_aria.Cafebazaar_SafheToseDahande("CAFEBAZAAR_DEVELOPER_ID");
 break;
case 1:
_aria.Myket_SafheToseDahande("examplesoft.exampleapp");
 break;
case 2:
_aria.Cando_SafheToseDahande("examplesoft");
 break;
case 3:
_aria.ParsHub_SafheToseDahande("examplesoft");
 break;
case 4:
_aria.IranApps_SafheToseDahande("examplesoft.exampleapp");
 break;
case 5:
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/developer?id=ExampleSoft");
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((java.lang.Object)(_i.getObject()));
// setPackage pins the intent to the Play Store app, so no chooser or browser takes it; if that app
// is missing StartActivity throws and the catch opens the web page.
_jo.RunMethod("setPackage",new Object[]{(Object)("com.android.vending")});
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_i.getObject()));
 break;
case 6:
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("http://examplesoft.example/")));
 break;
}
;
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("http://examplesoft.example/")));
 };
return "";
}
public static String  _getmnazar(BA _ba,String _market) throws Exception{
anywheresoftware.b4a.ariagplib.AriaMarkets _aria = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_aria = new anywheresoftware.b4a.ariagplib.AriaMarkets();
 try {
// The key order differs from _getmahsol: here "iranapps" is index 3 and "parshub" is 4, which the
// cases below follow.
switch (BA.switchObjectToInt(_market,"bazar","myket","cando","iranapps","parshub","googel","shamim")) {
case 0:
_aria.Cafebazaar_SafheNazar(anywheresoftware.b4a.keywords.Common.Application.getPackageName());
 break;
case 1:
_aria.Myket_SafheNazarDehi("examplesoft.exampleapp");
 break;
case 2:
_aria.Cando_SafheNazar("examplesoft");
 break;
case 3:
_aria.IranApps_SafheNazarDehi("examplesoft.exampleapp",(int) (5));
 break;
case 4:
_aria.ParsHub_SafheNazarDehi("examplesoft.exampleapp");
 break;
case 5:
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW","market://details?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName());
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((java.lang.Object)(_i.getObject()));
_jo.RunMethod("setPackage",new Object[]{(Object)("com.android.vending")});
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_i.getObject()));
 break;
case 6:
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("http://t.me/exampleadmin")));
 break;
}
;
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("http://examplesoft.example/")));
 };
return "";
}
public static String  _getopenapp(BA _ba,String _market,String _packagename) throws Exception{
anywheresoftware.b4a.ariagplib.AriaMarkets _aria = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_aria = new anywheresoftware.b4a.ariagplib.AriaMarkets();
 try {
switch (BA.switchObjectToInt(_market,"bazar","myket","cando","parshub","iranapps","googel","shamim")) {
case 0:
_aria.Cafebazaar_SafheBarname(_packagename);
 break;
case 1:
_aria.Myket_SafheBarname(_packagename);
 break;
case 2:
_aria.Cando_SafheBarname(_packagename);
 break;
case 3:
_aria.ParsHub_SafheBarname(_packagename);
 break;
case 4:
_aria.IranApps_SafheBarname(_packagename);
 break;
case 5:
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW","market://details?id="+_packagename);
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((java.lang.Object)(_i.getObject()));
_jo.RunMethod("setPackage",new Object[]{(Object)("com.android.vending")});
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_i.getObject()));
 break;
case 6:
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("http://examplesoft.example/")));
 break;
}
;
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("http://examplesoft.example/")));
 };
return "";
}
/**
 * For "bazar" shares a fixed text with a store link built from this package's name; for any other
 * key it shares the installed APK through _shareapk, named after the app label plus ".apk".
 */
public static String  _getsheir(BA _ba,String _market) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
String _txt = "";
if ((_market).equals("bazar")) {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_txt = "تقویم نمونه"+anywheresoftware.b4a.keywords.Common.CRLF+"یک تقویم با امکانات زیاد و حرفه ای"+anywheresoftware.b4a.keywords.Common.CRLF+"http://cafebazaar.ir/app/"+anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"/?l=fa";
// ACTION_SEND with an empty URI; the text travels in EXTRA_TEXT with type text/plain, and the
// chooser title is set before starting.
_i.Initialize(_i.ACTION_SEND,"");
_i.SetType("text/plain");
_i.PutExtra("android.intent.extra.TEXT",(Object)(_txt));
_i.WrapAsIntentChooser("اشتراک بگذاريد");
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,(Object)(_i.getObject()));
 }else {
_shareapk(_ba,anywheresoftware.b4a.keywords.Common.Application.getPackageName(),anywheresoftware.b4a.keywords.Common.Application.getLabelName()+".apk");
 };
return "";
}
/**
 * Buckets the smallest screen width in dp: 720 or more gives 10, 600 to 719 gives 7, anything
 * smaller -1. Example: 411 dp returns -1, 600 dp returns 7. _tabletsize may run twice per call.
 */
public static int  _gettabletinch(BA _ba) throws Exception{
if (_tabletsize(_ba)>=720) { 
if (true) return (int) (10);
 }else if(_tabletsize(_ba)>=600) { 
if (true) return (int) (7);
 }else {
if (true) return (int) (-1);
 };
return 0;
}
/**
 * Sets the view's text size to _msize dip times a factor from _gettabletinch: 1.5 for 7, 2 for 10,
 * 1 otherwise. Example: _msize 16 on a 720 dp screen gives 32 dip. setTextSize is run by
 * reflection on the wrapped view.
 */
public static String  _gettextsize(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _targetlabel,float _msize) throws Exception{
float _fontsize = 0f;
anywheresoftware.b4j.object.JavaObject _jl = null;
_fontsize = 0f;
if (_gettabletinch(_ba)==7) { 
_fontsize = (float) (1.5);
 }else if(_gettabletinch(_ba)==10) { 
_fontsize = (float) (2);
 }else {
_fontsize = (float) (1);
 };
_jl = new anywheresoftware.b4j.object.JavaObject();
_jl.setObject((java.lang.Object)(_targetlabel.getObject()));
// Unit 1 is TypedValue.COMPLEX_UNIT_DIP
_jl.RunMethod("setTextSize",new Object[]{(Object)(1),(Object)(_msize*_fontsize)});
return "";
}
/**
 * Parses a color stored as four '#'-separated numbers in alpha, red, green, blue order into a
 * packed ARGB int; "255#0#128#255" gives 0xFF0080FF. Each part goes through Double.parseDouble and
 * is truncated, so "255.0" is accepted; fewer than four parts throws
 * ArrayIndexOutOfBoundsException and a non-number throws NumberFormatException.
 */
public static int  _int2rgb(BA _ba,String _rgb) throws Exception{
String[] _v = null;
_v = new String[(int) (0)];
java.util.Arrays.fill(_v,"");
// Expects "a#r#g#b"
_v = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_rgb);
if (true) return anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (Double.parseDouble(_v[(int) (0)])),(int) (Double.parseDouble(_v[(int) (1)])),(int) (Double.parseDouble(_v[(int) (2)])),(int) (Double.parseDouble(_v[(int) (3)])));
return 0;
}
/**
 * Returns null.png from _dir when _fil is info.dng or temp.dng, _fil itself when it exists, and
 * null.png from the assets when _fil is absent from _dir. The caller in this file passes the
 * assets folder, so both fallbacks load the same asset there.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _loadbitmapp(BA _ba,String _dir,String _fil) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dir,_fil)) { 
if ((_fil).equals("info.dng") || (_fil).equals("temp.dng")) { 
if (true) return anywheresoftware.b4a.keywords.Common.LoadBitmap(_dir,"null.png");
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.LoadBitmap(_dir,_fil);
 };
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"null.png");
 };
return null;
}
/**
 * Opens _m_url in a browser as given; the openlink action of _runaction trims its URL first, this
 * does not.
 */
public static String  _open_web(BA _ba,String _m_url) throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser(_m_url)));
return "";
}
/**
 * Must run before _setviewproperty, because that method calls setObject on _myfont, which is null
 * until it is created here; resetting _oldfont makes the next styled label load its font again.
 */
public static String  _process_globals() throws Exception{
_oldfont = "";
_myfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_serverurl = "http://examplesoft.example/appsaz/";
_apptype = "appsaz";
return "";
}
// Back from fehrest, catalog or search: to the page that opened it (its BackPage row), else to page1
public static String  _goback(BA _ba) throws Exception{
// The branch below reads home._dbactionto after this call; when it is null or empty the app
// returns to page1.
mostCurrent._dbmanager._get_page_properties(_ba,mostCurrent._home._dbpage);
if (mostCurrent._home._dbactionto!=null && mostCurrent._home._dbactionto.equals("") == false) { 
mostCurrent._home._dbpage = mostCurrent._home._dbactionto;
 }else {
mostCurrent._home._dbpage = "page1";
 };
// page1 reopens the home activity, search1 the search activity, and every other name opens the
// page activity with home._dbpage already set to that name.
switch (BA.switchObjectToInt(mostCurrent._home._dbpage,"page1","search1")) {
case 0:
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(mostafa.hosseini.home.getObject()));
 break;
case 1:
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(mostafa.hosseini.search.getObject()));
 break;
default:
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(mostafa.hosseini.page.getObject()));
 break;
}
;
return "";
}
// Runs the action#actionto of an item of fehrest, catalog or search; True when it opens a page (Back then returns to the item's page)
public static boolean  _runaction(BA _ba,String _action,String _actionto) throws Exception{
// Unknown actions do nothing and return False; showtoast and showmsg show _actionto as text, and
// openlink trims it before opening a browser.
switch (BA.switchObjectToInt(_action,"gotopage","showtoast","showmsg","openlink")) {
case 0:
// Has to run before the next line overwrites home._dbpage, because the current page name is what
// gets stored as the target page's back destination.
mostCurrent._dbmanager._update_view(_ba,"action='BackPage' , actionto='"+mostCurrent._home._dbpage+"'",_actionto,"page","0");
mostCurrent._home._dbpage = _actionto;
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(mostafa.hosseini.page.getObject()));
return anywheresoftware.b4a.keywords.Common.True;
case 1:
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_actionto),anywheresoftware.b4a.keywords.Common.True);
 break;
case 2:
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_actionto),BA.ObjectToCharSequence("پیام"),_ba);
 break;
case 3:
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser(_actionto.trim())));
 break;
}
;
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Applies the view row held in home's _db fields to _lbl: color, text, background, tag, gravity,
 * height, font and size, then places it and updates layout totals. Numeric fields arrive as
 * strings and go through Double.parseDouble, so a non-numeric height, font size, radius or border
 * throws. It also sets the _finalize flag of home, page and search to 1.
 */
public static String  _setviewproperty(BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _xd = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _txtlbl = null;
_lbl.setTextColor(_int2rgb(_ba,mostCurrent._home._dbtextcolor));
// On fehrest pages the label keeps the text the caller already gave it.
if (mostCurrent._home._dbpage.contains("fehrest")==false) { 
_lbl.setText(BA.ObjectToCharSequence(mostCurrent._home._dbtext));
 };
// The check compares exact strings, so only "0" for both takes the plain color path; "0.0" builds
// a ColorDrawable with zero radius.
if (mostCurrent._home._dbcornerradius.equals(BA.NumberToString(0)) && mostCurrent._home._dbborder.equals(BA.NumberToString(0))) { 
_lbl.setColor(_int2rgb(_ba,mostCurrent._home._dbcolor));
 }else {
_xd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Initialize2 takes fill color, corner radius, border width and border color, each read from the
// row.
_xd.Initialize2(_int2rgb(_ba,mostCurrent._home._dbcolor),(int) (Double.parseDouble(mostCurrent._home._dbcornerradius)),(int) (Double.parseDouble(mostCurrent._home._dbborder)),_int2rgb(_ba,mostCurrent._home._dbbordercolor));
_lbl.setBackground((android.graphics.drawable.Drawable)(_xd.getObject()));
 };
if (mostCurrent._home._dbpage.contains("fehrest")==false) { // the tree items of fehrest keep their own action#actionto
_lbl.setTag((Object)(mostCurrent._home._dbaction+"#"+mostCurrent._home._dbactionto));
// For playsound the tag just set is replaced so its second part is the sound from _dbsnd rather
// than actionto.
if (mostCurrent._home._dbaction.equals("playsound")) { 
_lbl.setTag((Object)(mostCurrent._home._dbaction+"#"+mostCurrent._home._dbsnd));
 };
 };
// Any other alignment value leaves the label's current gravity unchanged.
switch (BA.switchObjectToInt(mostCurrent._home._dbaligment,"CENTER","RIGHT","LEFT")) {
case 0:
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 break;
case 1:
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
 break;
case 2:
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
 break;
}
;
_lbl.setHeight((int) (Double.parseDouble(mostCurrent._home._dbheight)));
// Reload the typeface only when the font changes
if ((mostCurrent._home._dbfont).equals(_oldfont) == false) { 
_myfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets(mostCurrent._home._dbfont)));
_oldfont = mostCurrent._home._dbfont;
 };
_lbl.setTypeface((android.graphics.Typeface)(_myfont.getObject()));
// home._fontsizechange is added here, but on paths that call _gettextsize that size is replaced by
// the stored size times the tablet factor.
_lbl.setTextSize((float) (Double.parseDouble(mostCurrent._home._dbfontsize)+mostCurrent._home._fontsizechange));
// Outside book pages, and for headers on any page, the label keeps its own top and only gets the
// tablet-scaled text size.
if (mostCurrent._home._dbpage.contains("book")==false || mostCurrent._home._dbviewtype.equals("header")) { 
_txtlbl = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_txtlbl.setObject((android.view.View)(_lbl.getObject()));
_gettextsize(_ba,_txtlbl,(float) (Double.parseDouble(mostCurrent._home._dbfontsize)));
// Headers are held at least at their stored height.
if (mostCurrent._home._dbviewtype.equals("header") && _lbl.getHeight()<Double.parseDouble(mostCurrent._home._dbheight)) { 
_lbl.setHeight((int) (Double.parseDouble(mostCurrent._home._dbheight)));
 };
 }else {
// Book pages stack their views one below another
_lbl.setText(BA.ObjectToCharSequence(_lbl.getText().trim()));
// A label whose text is over 40 characters, or whose image name is shorter than two characters,
// gets the measured multiline height, marks home._hasmatn and becomes selectable; other views get
// tablet-scaled text at their stored height.
if ((mostCurrent._home._dbviewtype.equals("label") && (mostCurrent._home._dbtext.length()>40 || mostCurrent._home._dbimg.length()<2))) { 
// _art with multiplier 1 still applies the extra spacing of 1 and returns the text height scaled
// to it.
_lbl.setHeight((int) (_art(_ba,_lbl,(float) (1))));
mostCurrent._home._hasmatn = anywheresoftware.b4a.keywords.Common.True;
_textisselectable(_ba,_lbl,anywheresoftware.b4a.keywords.Common.True);
 }else {
_txtlbl = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_txtlbl.setObject((android.view.View)(_lbl.getObject()));
_gettextsize(_ba,_txtlbl,(float) (Double.parseDouble(mostCurrent._home._dbfontsize)));
 };
// Each book view starts at the running bottom edge left by the views before it.
_lbl.setTop((int) (mostCurrent._home._maxbottom));
 };
// Only non-header views raise home._maxbottom; a label at top 100 with height 50 lifts a maxbottom
// of 120 to 150.
if ((_lbl.getTop()+_lbl.getHeight())>mostCurrent._home._maxbottom && (mostCurrent._home._dbviewtype.equals("header")==false)) { 
mostCurrent._home._maxbottom = (float) (_lbl.getTop()+_lbl.getHeight());
 };
// The row's height is replaced by the height the label actually got, and that is the value _ph
// accumulates below.
mostCurrent._home._dbheight = BA.NumberToString(_lbl.getHeight());
// An image name of "0" or empty means no background image.
if ((mostCurrent._home._dbimg).equals("0") == false && (mostCurrent._home._dbimg).equals("") == false) { 
_lbl.SetBackgroundImageNew((android.graphics.Bitmap)(_loadbitmapp(_ba,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbimg).getObject()));
 };
mostCurrent._home._finalize = (int) (1);
mostCurrent._page._finalize = (int) (1);
mostCurrent._search._finalize = (int) (1);
// _ph grows by this view's final height on every call.
mostCurrent._dbmanager._ph = (float) (mostCurrent._dbmanager._ph+Double.parseDouble(mostCurrent._home._dbheight));
return "";
}
/**
 * Deletes every file in starter._shared, copies the installed APK of _packagename there as _label,
 * and sends it with ACTION_SEND through a chooser using a FileProvider URI. The APK path comes
 * from getApplicationPublicSourceDir, which returns an empty string for an unknown package.
 */
public static String  _shareapk(BA _ba,String _packagename,String _label) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
int _r = 0;
anywheresoftware.b4j.object.JavaObject _context = null;
String _source = "";
anywheresoftware.b4a.objects.IntentWrapper _intnt = null;
_l = new anywheresoftware.b4a.objects.collections.List();
_l = anywheresoftware.b4a.keywords.Common.File.ListFiles(mostCurrent._starter._shared);
// Clear the shared folder before copying the APK
{
final int step = 1;
// limit is size minus 1, so an empty folder gives -1 and the loop body never runs.
final int limit = (int) (_l.getSize()-1);
_r = (int) (0) ;
for (;_r <= limit ;_r = _r + step ) {
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._starter._shared,BA.ObjectToString(_l.Get(_r)));
 }
};
_context = new anywheresoftware.b4j.object.JavaObject();
_context.setObject((Object)(mostCurrent));
// JavaObject runs the instance method getApplicationPublicSourceDir on mostCurrent by name, the
// only way this static code reaches it.
_source = BA.ObjectToString(_context.RunMethod("getApplicationPublicSourceDir",new Object[]{(Object)(_packagename)}));
anywheresoftware.b4a.keywords.Common.File.Copy(_source,"",mostCurrent._starter._shared,_label);
_intnt = new anywheresoftware.b4a.objects.IntentWrapper();
_intnt.Initialize(_intnt.ACTION_SEND,"");
// A wildcard application type lets any app that accepts application files appear in the chooser.
_intnt.SetType("application/*");
_intnt.PutExtra("android.intent.extra.STREAM",(Object)(_createfileprovideruri(_ba,mostCurrent._starter._shared,_label)));
_intnt.WrapAsIntentChooser("");
// FLAG_GRANT_READ_URI_PERMISSION
_intnt.setFlags(anywheresoftware.b4a.keywords.Common.Bit.Or((int) (0),(int) (1)));
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,(Object)(_intnt.getObject()));
return "";
}
/**
 * Shows _text as a toast with a rounded background of _color; _long picks duration 1
 * (Toast.LENGTH_LONG) over 0 (LENGTH_SHORT), and the corner radius is 20 dip converted to pixels.
 */
public static String  _showcustomtoast(BA _ba,Object _text,boolean _long,int _color) throws Exception{
anywheresoftware.b4j.object.JavaObject _cd = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _view = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _xd = null;
_cd = new anywheresoftware.b4j.object.JavaObject();
_cd.InitializeContext(_ba.processBA != null ? _ba.processBA : _ba);
int _duration = (int) (0);
if (_long==anywheresoftware.b4a.keywords.Common.True) { 
_duration = (int) (1);};
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) (_jo.InitializeStatic("android.widget.Toast"));
_jo.setObject((java.lang.Object)(_jo.RunMethod("makeText",new Object[]{(Object)(_cd.getObject()),_text,(Object)(_duration)})));
_view = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_view.setObject((android.view.View)(_jo.RunMethod("getView",(Object[]) anywheresoftware.b4a.keywords.Common.Null)));
// Android 11+ gives a text toast no view: give it a label with the text
if (_view.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_view.setObject((android.view.View)(new android.widget.TextView(_ba.context)));
((android.widget.TextView)(_view.getObject())).setText(BA.ObjectToCharSequence(_text));
// setView makes the toast show the new label, so the background set below lands on the view that
// is displayed.
_jo.RunMethod("setView",new Object[]{(Object)(_view.getObject())});
 };
_xd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_xd.Initialize(_color,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// The ColorDrawable becomes the background of whichever view the toast now holds.
_view.setBackground((android.graphics.drawable.Drawable)(_xd.getObject()));
_jo.RunMethod("show",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
return "";
}
/**
 * Returns Configuration.smallestScreenWidthDp from the context's resources, the shorter screen
 * side in dp, so the result does not change with rotation.
 */
public static int  _tabletsize(BA _ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _c = null;
anywheresoftware.b4j.object.JavaObject _r = null;
anywheresoftware.b4j.object.JavaObject _cn = null;
int _swd = 0;
_c = new anywheresoftware.b4j.object.JavaObject();
_c.InitializeContext(_ba.processBA != null ? _ba.processBA : _ba);
_r = new anywheresoftware.b4j.object.JavaObject();
_r.setObject((java.lang.Object)(_c.RunMethodJO("getResources",(Object[]) anywheresoftware.b4a.keywords.Common.Null).getObject()));
_cn = new anywheresoftware.b4j.object.JavaObject();
_cn.setObject((java.lang.Object)(_r.RunMethodJO("getConfiguration",(Object[]) anywheresoftware.b4a.keywords.Common.Null).getObject()));
_swd = (int) (BA.ObjectToNumber(_cn.GetField("smallestScreenWidthDp")));
if (true) return _swd;
return 0;
}
/**
 * Runs TextView.setTextIsSelectable(_b) by reflection; with True the user can select and copy the
 * label's text.
 */
public static String  _textisselectable(BA _ba,anywheresoftware.b4a.objects.LabelWrapper _targetlabel,boolean _b) throws Exception{
anywheresoftware.b4j.object.JavaObject _jl = null;
_jl = new anywheresoftware.b4j.object.JavaObject();
_jl.setObject((java.lang.Object)(_targetlabel.getObject()));
_jl.RunMethod("setTextIsSelectable",new Object[]{(Object)(_b)});
return "";
}
// Called by name through JavaObject from _shareapk
public String getApplicationPublicSourceDir(String _packagename) {
	// Returns the public APK path of the installed package, or an empty string after logging when
	// PackageManager does not know the package name.
	String _publicsourcedir;
	try {
		_publicsourcedir = BA.applicationContext.getPackageManager().getApplicationInfo(_packagename, 0).publicSourceDir;
	} catch (PackageManager.NameNotFoundException e) {
		BA.Log("Not found");
		_publicsourcedir = "";
	}
	return _publicsourcedir;
}
}
