/*
 * Keeps an app's page layouts in one SQLite database: a views table of rows keyed by page, type
 * and viewid, and a fehrest table of entries nested up to four levels (L1 to L4). _process_globals
 * must run first, then copy_db, then initsql. copy_db only copies when the versioned database file
 * is missing, and initsql opens that file with create enabled, so running initsql first would
 * leave an empty file that copy_db then skips. Every method shares the connection _sql1, the
 * statement text _strsql and mostly the one cursor wrapper _rs. Each method closes _rs before
 * returning. Lookups return '#'-joined strings or write into static fields of home.
 */
package mostafa.hosseini;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.sql.SQL;

public class dbmanager {
private static dbmanager mostCurrent = new dbmanager();
public static Object getObject() {
		// Only the static members are used; asking for an instance object always fails.
		throw new RuntimeException("Code module does not support this method.");
}
/**
 * Created by _process_globals and opened by _initsql; every query method assumes both have run.
 */
public static SQL _sql1 = null;
/**
 * Shared by almost every method and closed by each before it returns. _rs1 to _rs4 serve the
 * nested loops of _showmobiletreeview, because the _get_viewdata calls inside those loops reuse
 * _rs.
 */
public static anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
public static anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs1 = null;
public static anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs2 = null;
public static anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs3 = null;
public static anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs4 = null;
/**
 * Holds the last statement built, which _get_viewdata includes in its error log.
 */
public static String _strsql = "";
/**
 * Vertical offset used when placing each tree button and as the tree panel's final height.
 */
public static float _ph = 0f;
public static double _d = 0;
public Common __c = null;
public mostafa.hosseini.main _main = null;
public mostafa.hosseini.starter _starter = null;
public mostafa.hosseini.home _home = null;
public mostafa.hosseini.page _page = null;
public mostafa.hosseini.code _code = null;
public mostafa.hosseini.fehrest _fehrest = null;
public mostafa.hosseini.player _player = null;
public mostafa.hosseini.search _search = null;
public mostafa.hosseini.catalog _catalog = null;
/**
 * Finds the highest numbered page and adds the next one with its page, button and label rows, all
 * at viewid 0. Names are sorted by their number cast to integer, so page10 outranks page9, which
 * plain text order would not. Example: pages page0 to page12 give 13, so page13 is inserted and 13
 * is returned. It assumes at least one page name contains "page".
 */
public static int  _add_page(BA ba) throws Exception{
String _n = "";
_strsql = "Select page from views where page like '%page%' order by cast(replace(page,'page','') as integer) desc limit 1";
_rs.setObject((android.database.Cursor)(_sql1.ExecQuery(_strsql)));
_rs.NextRow();
// Strips "page" from the name, adds one, and turns the result back into text for the new page
// name.
_n = BA.NumberToString(Double.parseDouble(_rs.GetString("page").replace("page",""))+1);
_rs.Close();
_strsql = "INSERT INTO views(page,type,viewid) VALUES('page"+_n+"', 'page', '0')";
_sql1.ExecNonQuery(_strsql);
_strsql = "INSERT INTO views(page,type,viewid) VALUES('page"+_n+"', 'button', '0')";
_sql1.ExecNonQuery(_strsql);
_strsql = "INSERT INTO views(page,type,viewid) VALUES('page"+_n+"', 'label', '0')";
_sql1.ExecNonQuery(_strsql);
if (true) return (int) (Double.parseDouble(_n));
return 0;
}
/**
 * Appends a view row whose viewid is one above the highest for this page and type. For example,
 * button viewids 0, 1 and 2 on page3 give 3. The geometry strings are stored exactly as passed.
 */
public static int  _add_view(BA ba,String _page,String _type,String _left,String _top,String _width,String _height) throws Exception{
int _viewid = 0;
_viewid = 0;
try { _strsql = "Select viewid from views where (page = '"+_page+"' AND type='"+_type+"') order by viewid desc limit 1";
_rs.setObject((android.database.Cursor)(_sql1.ExecQuery(_strsql)));
_rs.NextRow();
_viewid = (int) (_rs.GetInt("viewid")+1);
} 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
// With no matching row the read fails, so a page's first view of a type gets viewid 1.
_viewid = (int) (1);
 };
// Runs on both paths so the shared cursor is always released before the insert.
_rs.Close();
_strsql = "INSERT INTO views(page,type,viewid,left,top,width,height) VALUES('"+_page+"', '"+_type+"', '"+BA.NumberToString(_viewid)+"', '"+_left+"', '"+_top+"', '"+_width+"', '"+_height+"')";
_sql1.ExecNonQuery(_strsql);
if (true) return _viewid;
return 0;
}
public static String  _close_sql(BA ba) throws Exception{
_sql1.Close();
return "";
}
/**
 * Runs only when no database file exists under the package name plus version code. It copies the
 * first asset whose name contains ".khooshe" under that name. A new version code therefore gets a
 * fresh copy, and the older file is left in place.
 */
public static String  _copy_db(BA ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
int _n = 0;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),anywheresoftware.b4a.keywords.Common.Application.getPackageName()+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode()))==false) { 
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirAssets());
{
final int step = 1;
final int limit = (int) (_lst.getSize()-1);
for (_n = (int) (0) ; (step > 0 && _n <= limit) || (step < 0 && _n >= limit); _n = ((int)(0 + _n + step)) ) {
if (BA.ObjectToString(_lst.Get(_n)).contains(".khooshe")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("4390921","copy_db:"+BA.ObjectToString(_lst.Get(_n))+"-"+anywheresoftware.b4a.keywords.Common.Application.getPackageName()+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode()),0);
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.ObjectToString(_lst.Get(_n)),anywheresoftware.b4a.keywords.Common.File.getDirInternal(),anywheresoftware.b4a.keywords.Common.Application.getPackageName()+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode()));
// Stops after the first match, so any further matching assets are ignored.
if (true) break;
 };
 }
};
 };
mostafa.hosseini.main._finalize = (int) (1);
return "";
}
/**
 * Returns true whether or not any row matched.
 */
public static boolean  _delete_view(BA ba,String _page,String _type,String _viewid) throws Exception{
_strsql = "DELETE FROM views where (page = '"+_page+"' AND type='"+_type+"' AND viewid='"+_viewid+"')";
_sql1.ExecNonQuery(_strsql);
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * Clones the page0 template row of this type with viewid 0 into the given page by way of the tmp
 * table. tmp must have the same columns as views and must start empty, because the UPDATE rewrites
 * every row in it.
 */
public static int  _duplicate_view(BA ba,String _page,String _type) throws Exception{
int _viewid = 0;
_strsql = "insert into tmp SELECT * FROM views WHERE (page = 'page0' AND type='"+_type+"' AND viewid=0)";
_sql1.ExecNonQuery(_strsql);
// Gives the copy the next id and the next viewid for this page and type. Example: label viewids up
// to 4 on page5 make the copy viewid 5. If the page has no rows of this type, the SQL max is NULL
// and so is the new viewid.
_strsql = "UPDATE tmp SET id=(select max(id) from views)+1,page='"+_page+"',viewid=(select max(viewid) from views where type='"+_type+"' AND page='"+_page+"')+1";
_sql1.ExecNonQuery(_strsql);
_strsql = "INSERT INTO views Select * FROM tmp";
_sql1.ExecNonQuery(_strsql);
// Empties tmp so the next duplication starts from a single row.
_strsql = "delete from tmp";
_sql1.ExecNonQuery(_strsql);
_viewid = 0;
// Reads back the highest viewid, which is normally the copy just inserted; if the read fails, 1 is
// returned.
try { _strsql = "Select viewid from views where (page = '"+_page+"' AND type='"+_type+"') order by viewid desc limit 1";
_rs.setObject((android.database.Cursor)(_sql1.ExecQuery(_strsql)));
_rs.NextRow();
_viewid = (int) (_rs.GetInt("viewid"));
} 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
_viewid = (int) (1);
 };
_rs.Close();
if (true) return _viewid;
return 0;
}
/**
 * Lists every non-header view with viewid above 0 on a page in position order. Each entry is
 * "viewid#text#img#border#borderradius#actionto#", ending with a '#'.
 */
public static anywheresoftware.b4a.objects.collections.List  _get_catalog_list(BA ba,String _page) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_strsql = "Select * from views where type<>'header' and viewid>0 and page='"+_page+"' ORDER BY position ";
_rs.setObject((android.database.Cursor)(_sql1.ExecQuery(_strsql)));
while (_rs.NextRow()) {
_lst.Add((Object)(_rs.GetString("viewid")+"#"+_rs.GetString("text")+"#"+_rs.GetString("img")+"#"+_rs.GetString("border")+"#"+_rs.GetString("borderradius")+"#"+_rs.GetString("actionto")+"#"));
 }
;
_rs.Close();
if (true) return _lst;
return null;
}
/**
 * Copies the page's own row (type page, viewid 0) into the home fields. If the row is missing,
 * only _dbactionto is reset to "", and the other fields keep the previous page's values.
 */
public static String  _get_page_properties(BA ba,String _page) throws Exception{
_strsql = "Select * from views where viewid=0 and type='page' and  page='"+_page+"'";
_rs.setObject((android.database.Cursor)(_sql1.ExecQuery(_strsql)));
try { _rs.NextRow();
mostafa.hosseini.home._dbbackgroundimg = _rs.GetString("img");
mostafa.hosseini.home._dbsnd = _rs.GetString("snd");
mostafa.hosseini.home._dbactionto = _rs.GetString("actionto");
mostafa.hosseini.home._dbfavorite = _rs.GetString("favorite");
mostafa.hosseini.home._dbpagecolor = _rs.GetString("pagecolor");
mostafa.hosseini.home._dbvisiblepane = _rs.GetString("visiblepane");
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("4587533",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
mostafa.hosseini.home._dbactionto = "";
 };
_rs.Close();
return "";
}
/**
 * Returns "type#viewid" entries such as "button#2" in position order.
 */
public static anywheresoftware.b4a.objects.collections.List  _get_page_views(BA ba,String _page) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_strsql = "Select type,viewid from views where page='"+_page+"' ORDER BY position asc";
_rs.setObject((android.database.Cursor)(_sql1.ExecQuery(_strsql)));
while (_rs.NextRow()) {
_lst.Add((Object)(_rs.GetString("type")+"#"+_rs.GetString("viewid")));
 }
;
_rs.Close();
if (true) return _lst;
return null;
}
/**
 * Distinct page names in text order, so page10 comes before page2.
 */
public static anywheresoftware.b4a.objects.collections.List  _get_pages(BA ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_strsql = "Select * from views group by page order by page ASC";
_rs.setObject((android.database.Cursor)(_sql1.ExecQuery(_strsql)));
while (_rs.NextRow()) {
_lst.Add((Object)(_rs.GetString("page")));
 }
;
_rs.Close();
if (true) return _lst;
return null;
}
/**
 * Loads one view row into the home fields and always returns "". Errors are logged together with
 * the statement and never rethrown, and that includes a non-numeric _viewid.
 */
public static String  _get_viewdata(BA ba,String _page,String _type,String _viewid) throws Exception{
try { _strsql = "SELECT * FROM views  WHERE page='"+_page+"' AND type='"+_type+"' AND viewid='"+_viewid+"'";
_rs.setObject((android.database.Cursor)(_sql1.ExecQuery(_strsql)));
if (anywheresoftware.b4a.keywords.Common.Not(_rs.NextRow())) { 
_rs.Close();
if (true) return "";};
// For type "page" only the image is read. Other types are read only when viewid is above 0 or the
// page name contains "fehrest"; otherwise the row is found but nothing is copied.
switch (BA.switchObjectToInt(_type,"page")) {
case 0: 
mostafa.hosseini.home._dbimg = _rs.GetString("img");
 break;
 default: 
if (Double.parseDouble(_viewid)>0 || _page.contains("fehrest")) { 
mostafa.hosseini.home._dbimg = _rs.GetString("img");
mostafa.hosseini.home._dbborder = _rs.GetString("border");
mostafa.hosseini.home._dbcornerradius = _rs.GetString("borderradius");
mostafa.hosseini.home._dbcolor = _rs.GetString("color");
mostafa.hosseini.home._dbtextcolor = _rs.GetString("textcolor");
mostafa.hosseini.home._dbbordercolor = _rs.GetString("bordercolor");
mostafa.hosseini.home._dbtext = _rs.GetString("text");
mostafa.hosseini.home._dbaligment = _rs.GetString("alignment");
 // stored positions and sizes are percentages of the screen
_d = _rs.GetDouble("left");
// The stored value is rounded to a whole number without grouping, then scaled by the full screen
// width in pixels over 100. Example: 12.6 rounds to 13, and on a 1080-pixel-wide screen 13 * 1080
// / 100 = 140.4.
mostafa.hosseini.home._dbleft = BA.NumberToString(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_d,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False))*(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)/(double)100));
_d = _rs.GetDouble("top");
// Top and height scale by the screen height in the same way.
mostafa.hosseini.home._dbtop = BA.NumberToString(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_d,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False))*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)/(double)100);
_d = _rs.GetDouble("width");
mostafa.hosseini.home._dbwidth = BA.NumberToString(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_d,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False))*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)/(double)100);
_d = _rs.GetDouble("height");
mostafa.hosseini.home._dbheight = BA.NumberToString(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_d,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False))*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)/(double)100);
mostafa.hosseini.home._dbtarjome = _rs.GetString("tarjome");
mostafa.hosseini.home._dbaction = _rs.GetString("action");
mostafa.hosseini.home._dbactionto = _rs.GetString("actionto");
// The stored font name gets ".ttf" appended to form a file name.
mostafa.hosseini.home._dbfont = _rs.GetString("font")+".ttf";
mostafa.hosseini.home._dbfontsize = _rs.GetString("fontsize");
// Scales the stored size by 1.9, so 10 becomes 19.
mostafa.hosseini.home._dbfontsize = BA.NumberToString((double)(Double.parseDouble(mostafa.hosseini.home._dbfontsize))*1.9);
mostafa.hosseini.home._dbsnd = _rs.GetString("snd");
 };
 break;
}
;
_rs.Close();
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("4718632",_strsql+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 };
return "";
}
/**
 * Builds "label#gotopage#page" entries for pages flagged favorite='1'. A page returned by the
 * first query more than once yields more than one entry.
 */
public static anywheresoftware.b4a.objects.collections.List  _getfavorite(BA ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.List _lst1 = null;
int _n = 0;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst1 = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst1.Initialize();
_strsql = "Select page,favorite from views where favorite='1'";
_rs.setObject((android.database.Cursor)(_sql1.ExecQuery(_strsql)));
while (_rs.NextRow()) {
_lst.Add((Object)(_rs.GetString("page")));
 }
;
_rs.Close();
{
final int step = 1;
final int limit = (int) (_lst.getSize()-1);
for (_n = (int) (0) ; (step > 0 && _n <= limit) || (step < 0 && _n >= limit); _n = ((int)(0 + _n + step)) ) {
// The label is chosen in order: first a header text longer than 1 character with viewid above 0,
// then a non-header text longer than 5 characters, and otherwise the page name itself.
_strsql = "Select page,text,type,viewid from views where type='header' and viewid>0 and length(text)>1 and page='"+BA.ObjectToString(_lst.Get(_n))+"'";
_rs.setObject((android.database.Cursor)(_sql1.ExecQuery(_strsql)));
if (_rs.NextRow()) { 
_lst1.Add((Object)(_rs.GetString("text")+"#gotopage#"+_rs.GetString("page")));
 }else {
_rs.Close();
_strsql = "Select page,text,type from views where type<>'header' and length(text)>5 and page='"+BA.ObjectToString(_lst.Get(_n))+"'";
_rs.setObject((android.database.Cursor)(_sql1.ExecQuery(_strsql)));
if (_rs.NextRow()) { 
_lst1.Add((Object)(_rs.GetString("text")+"#gotopage#"+_rs.GetString("page")));
 }else {
_lst1.Add((Object)(BA.ObjectToString(_lst.Get(_n))+"#gotopage#"+BA.ObjectToString(_lst.Get(_n))));
 };
 };
// Closes whichever query ran last in this pass before _rs is reused for the next page.
_rs.Close();
 }
};
_rs.Close();
if (true) return _lst1;
return null;
}
/**
 * With more than one fehrest row at this level it returns "NoAction". With exactly one it returns
 * "action#actionto". With none, the read fails and the catch also returns "NoAction".
 */
public static String  _getfehrestheaderaction(BA ba,String _fehrestpage,int _level) throws Exception{
String _res = "";
// _level is compared as a number, so it needs no quotes.
try { _strsql = "SELECT * FROM fehrest  WHERE fehrestpage='"+_fehrestpage+"' AND L1="+BA.NumberToString(_level);
_rs.setObject((android.database.Cursor)(_sql1.ExecQuery(_strsql)));
_rs.NextRow();
if (_rs.getRowCount()>1) { 
_rs.Close();
if (true) return "NoAction";}
else {
_res = _rs.GetString("action")+"#"+_rs.GetString("actionto");
_rs.Close();
if (true) return _res;};
} 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
_rs.Close();
if (true) return "NoAction";
 };
return "";
}
/**
 * True when any row of the page has tarjome='1'.
 */
public static boolean  _hastarjome(BA ba,String _page) throws Exception{
_strsql = "SELECT * FROM views  WHERE page='"+_page+"' AND tarjome='1'";
_rs.setObject((android.database.Cursor)(_sql1.ExecQuery(_strsql)));
if (anywheresoftware.b4a.keywords.Common.Not(_rs.NextRow())) { 
_rs.Close();
if (true) return anywheresoftware.b4a.keywords.Common.False;}
else {
_rs.Close();
if (true) return anywheresoftware.b4a.keywords.Common.True;};
return false;
}
public static String  _initsql(BA ba) throws Exception{
// Switches code._apptype when the asset khbook.khsh is present.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"khbook.khsh")==anywheresoftware.b4a.keywords.Common.True) { 
mostafa.hosseini.code._apptype = "khooshehbook";
 };
// The third argument lets the database file be created if it is missing.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),anywheresoftware.b4a.keywords.Common.Application.getPackageName()+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode()),anywheresoftware.b4a.keywords.Common.True);
mostafa.hosseini.main._finalize = (int) (1);
return "";
}
/**
 * Creates the connection and the cursor wrappers; it must run before any other method.
 */
public static String  _process_globals() throws Exception{
_sql1 = new SQL();
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs1 = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs2 = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs3 = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs4 = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_strsql = "";
_ph = 0f;
_d = 0;
return "";
}
/**
 * Returns the first line of asset info.dng that contains _pre anywhere, with "_pre=" removed.
 * Example: "lang" on line "lang=fa" gives "fa". A matching line without "lang=", such as
 * "language=x", is returned whole. No match gives "".
 */
public static String  _readsetting(BA ba,String _pre) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
int _n = 0;
String _res = "";
_lst = new anywheresoftware.b4a.objects.collections.List();
_n = 0;
_res = "";
_lst = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"info.dng");
{
final int step = 1;
final int limit = (int) (_lst.getSize()-1);
for (_n = (int) (0) ; (step > 0 && _n <= limit) || (step < 0 && _n >= limit); _n = ((int)(0 + _n + step)) ) {
if (BA.ObjectToString(_lst.Get(_n)).contains(_pre)==anywheresoftware.b4a.keywords.Common.True) { 
_res = BA.ObjectToString(_lst.Get(_n)).replace(_pre+"=","");
if (true) return _res;
 };
 }
};
if (true) return _res;
return "";
}
/**
 * Searches with a bound '%text%' pattern. "fehrest" or "all" adds short texts (under 50
 * characters) of gotopage views, plus fehrest titr matches, as "text#action#actionto". "matn" or
 * "all" adds long texts (over 50 characters) as "text#gotopage#page". A text of exactly 50
 * characters matches neither, and any other _searchtype gives an empty list.
 */
public static anywheresoftware.b4a.objects.collections.List  _search(BA ba,String _searchtype,String _text) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
if ((_searchtype).equals("fehrest") || (_searchtype).equals("all")) {
_strsql = "Select text,action,actionto,viewid from views where viewid<>'0' and page<>'search1' and page<>'setting0' and length(text)<50 and action='gotopage' and  text like ?";
_rs.setObject((android.database.Cursor)(_sql1.ExecQuery2(_strsql,new String[]{"%"+_text+"%"})));
while (_rs.NextRow()) {
_lst.Add((Object)(_rs.GetString("text")+"#"+_rs.GetString("action")+"#"+_rs.GetString("actionto")));
 }
;
_rs.Close();
_strsql = "Select titr,action,actionto from fehrest where  titr like ?";
_rs.setObject((android.database.Cursor)(_sql1.ExecQuery2(_strsql,new String[]{"%"+_text+"%"})));
while (_rs.NextRow()) {
_lst.Add((Object)(_rs.GetString("titr")+"#"+_rs.GetString("action")+"#"+_rs.GetString("actionto")));
 }
;
 };
// Sits outside the if-blocks, so it runs even when a branch was skipped.
_rs.Close();
if ((_searchtype).equals("matn") || (_searchtype).equals("all")) {
_strsql = "Select text,page,viewid from views where viewid<>'0' and page<>'search1' and page<>'setting0' and length(text)>50 and  text like ?";
_rs.setObject((android.database.Cursor)(_sql1.ExecQuery2(_strsql,new String[]{"%"+_text+"%"})));
while (_rs.NextRow()) {
_lst.Add((Object)(_rs.GetString("text")+"#gotopage#"+_rs.GetString("page")));
 }
;
 };
_rs.Close();
if (true) return _lst;
return null;
}
public static String  _setfavorite(BA ba,String _page,int _favorite_) throws Exception{
// Flags only the page's own row (type page, viewid 0), which is the row _get_page_properties reads
// back.
_strsql = "Update views Set favorite='"+BA.NumberToString(_favorite_)+"' where page='"+_page+"' AND type='page' AND viewid='0'";
anywheresoftware.b4a.keywords.Common.LogImpl("5177346",_strsql,0);
_sql1.ExecNonQuery(_strsql);
return "";
}
// builds the four-level table of contents of the current page from the fehrest table
public static String  _showmobiletreeview(BA ba,anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
// The header view's data is loaded before the tree is built.
mostafa.hosseini.home._dbheight = BA.NumberToString(0);
_get_viewdata(ba,mostafa.hosseini.home._dbpage,"header","1");
anywheresoftware.b4a.keywords.Common.LogImpl("5308431","hi",0);
_ph = (float) (0);
_strsql = "Select * from fehrest where L2=0  and fehrestpage='"+mostafa.hosseini.home._dbpage+"'";
_rs1.setObject((android.database.Cursor)(_sql1.ExecQuery(_strsql)));
// Style loading happens before each level's loop, with viewid 0. So, per _get_viewdata, it only
// takes effect when the page name contains "fehrest".
_get_viewdata(ba,mostafa.hosseini.home._dbpage,"L1","0");
while (_rs1.NextRow()) {
// Initialize gives the wrapper a new button each time, and the earlier button stays in the panel.
_btn.Initialize(ba,"mobiletreeitem");
_panel.AddView((android.view.View)(_btn.getObject()),(int) (0),(int) (_ph*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (0));
_btn.setText(BA.ObjectToCharSequence(_rs1.GetString("titr")));
anywheresoftware.b4a.keywords.Common.LogImpl("5308441","0:"+_btn.getText(),0);
_btn.setTag((Object)(_rs1.GetString("action")+"#"+_rs1.GetString("actionto")));
mostafa.hosseini.code._setviewproperty(ba,(anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_btn.getObject()))));
// Children of the current L1 entry are those with L2 above 0 and L3 = 0, sorted by L2; the deeper
// levels filter on every parent level the same way.
_strsql = "Select * from fehrest where L2>0 and L3=0 and fehrestpage='"+mostafa.hosseini.home._dbpage+"' and L1='"+_rs1.GetString("L1")+"' order by L2";
_rs2.setObject((android.database.Cursor)(_sql1.ExecQuery(_strsql)));
_get_viewdata(ba,mostafa.hosseini.home._dbpage,"L2","0");
while (_rs2.NextRow()) {
_btn.Initialize(ba,"mobiletreeitem");
_panel.AddView((android.view.View)(_btn.getObject()),(int) (0),(int) (_ph),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (0));
_btn.setText(BA.ObjectToCharSequence(_rs2.GetString("titr")));
anywheresoftware.b4a.keywords.Common.LogImpl("5308454","1:"+_btn.getText(),0);
_btn.setTag((Object)(_rs2.GetString("action")+"#"+_rs2.GetString("actionto")));
mostafa.hosseini.code._setviewproperty(ba,(anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_btn.getObject()))));
_strsql = "Select * from fehrest where  L3>0 and L4=0 and fehrestpage='"+mostafa.hosseini.home._dbpage+"' and L1='"+_rs1.GetString("L1")+"' and L2='"+_rs2.GetString("L2")+"' order by L3";
_rs3.setObject((android.database.Cursor)(_sql1.ExecQuery(_strsql)));
_get_viewdata(ba,mostafa.hosseini.home._dbpage,"L3","0");
while (_rs3.NextRow()) {
_btn.Initialize(ba,"mobiletreeitem");
_panel.AddView((android.view.View)(_btn.getObject()),(int) (0),(int) (_ph+0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (0));
_btn.setText(BA.ObjectToCharSequence(_rs3.GetString("titr")));
anywheresoftware.b4a.keywords.Common.LogImpl("5308467","2:"+_btn.getText(),0);
_btn.setTag((Object)(_rs3.GetString("action")+"#"+_rs3.GetString("actionto")));
mostafa.hosseini.code._setviewproperty(ba,(anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_btn.getObject()))));
_strsql = "Select * from fehrest where  L4>0 and fehrestpage='"+mostafa.hosseini.home._dbpage+"' and L1='"+_rs1.GetString("L1")+"' and L2='"+_rs2.GetString("L2")+"' and L3='"+_rs3.GetString("L3")+"' order by L4";
_rs4.setObject((android.database.Cursor)(_sql1.ExecQuery(_strsql)));
_get_viewdata(ba,mostafa.hosseini.home._dbpage,"L4","0");
while (_rs4.NextRow()) {
_btn.Initialize(ba,"mobiletreeitem");
_panel.AddView((android.view.View)(_btn.getObject()),(int) (0),(int) (_ph+0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (0));
_btn.setText(BA.ObjectToCharSequence(_rs4.GetString("titr")));
anywheresoftware.b4a.keywords.Common.LogImpl("5308480","3:"+_btn.getText(),0);
_btn.setTag((Object)(_rs4.GetString("action")+"#"+_rs4.GetString("actionto")));
mostafa.hosseini.code._setviewproperty(ba,(anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_btn.getObject()))));
 }
;
_rs4.Close();
 }
;
_rs3.Close();
 }
;
_rs2.Close();
 }
;
_rs1.Close();
// The panel's height is set to the final offset.
_panel.setHeight((int) (_ph));
return "";
}
public static String  _update_view(BA ba,String _content,String _page,String _type,String _viewid) throws Exception{
// _content is inserted verbatim as the SET clause, such as "text='a', left='10'", so the caller
// must pass a complete and valid assignment list.
_strsql = "Update views Set "+_content+" where page='"+_page+"' AND type='"+_type+"' AND viewid='"+_viewid+"'";
_sql1.ExecNonQuery(_strsql);
return "";
}
}
