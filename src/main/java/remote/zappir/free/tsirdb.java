/*
 * Decodes compact infrared code strings into spaced four-digit hex words, rebuilds hex code
 * strings into a first and a repeat sequence, and fetches brand, model and code lists from a
 * remote database. Decoding runs _encodeifncode, then _encode, then _formatirstring, which calls
 * _buildircode once per half of a split code. Query methods store a callback target and event
 * name, show a progress dialog and pass SQL to _tsquery; _tsq_complete later hands the trimmed
 * result to that callback. The field helpers split comma-separated lines and turn "<COMMA>" back
 * into a comma.
 */
package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Callback target and event live in single fields, so starting a second query before the first
 * completes redirects both results to the second caller.
 */
public class tsirdb extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Sub lookup table shared by every instance, filled once by the first instance to initialize.
     */
    private static HashMap<String, Method> htSubs;

    /**
     * The BA object is created only once per instance, but every call reruns _class_globals, which
     * resets the callback fields and builds a new _tsquery. In shell mode it is called by
     * reflection, otherwise it is raised as an event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(_ba, this, htSubs, "remote.zappir.free.tsirdb");
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            this.getClass().getMethod("_class_globals", remote.zappir.free.tsirdb.class).invoke(this, new Object[] {null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public Common __c = null;
    public tsquery _tsquery = null;
    /**
     * Target and event name of the pending query, set by each query starter and read by
     * _tsq_complete.
     */
    public Object _callbackmodule = null;
    public String _callbackevent = "";
    public String _digittable = "";
    public httputils2service _httputils2service = null;
    public main _main = null;
    public common _common = null;
    public zcommand _zcommand = null;
    public ini _ini = null;
    public dbase _dbase = null;
    public widget _widget = null;
    public widget2 _widget2 = null;
    public kpwidget _kpwidget = null;
    public grwidget _grwidget = null;
    public batterystate _batterystate = null;
    public map16 _map16 = null;
    public rf _rf = null;

    public String _class_globals() throws Exception {
        _tsquery = new tsquery();
        _callbackmodule = new Object();
        _callbackevent = "";
        // alphabet of the compact code format, two characters form one 12 bit timing value
        _digittable = "sbcdeFghij+lmnopqratuvwxyzABCDEfGHIJKLMNOPQRSTUVWXYZ0123456-89k7";
        return "";
    }

    /**
     * Only trimmed strings that start with "0000", are at least 20 characters long before trimming
     * and contain no "[" are rebuilt; anything else comes back unchanged. The split uses only the
     * first "*", so text after a second one stays in the right half.
     */
    public String _formatirstring(String _s) throws Exception {
        if (_s.trim().startsWith("0000") && _s.length() >= 20 && _s.contains("[") == __c.False) {
            String _trimmed = _s.trim();
            String _separator = "* ";
            // "^" is turned into "*" so one split path handles both separators, while _separator
            // keeps the original mark for the rejoined result.
            if (_trimmed.contains("^")) {
                _trimmed = _trimmed.replace("^", "*");
                _separator = "^ ";
            }
            if (_trimmed.contains("*")) {
                String _left = _trimmed.substring(0, _trimmed.indexOf("*")).trim();
                String _right = _trimmed.substring(_trimmed.indexOf("*") + 1).trim();
                _s = _buildircode(_left) + _separator + _buildircode(_right);
            } else {
                _s = _buildircode(_trimmed);
            }
        }
        return _s;
    }

    /**
     * Copies lines up to the first empty or whitespace-only line and drops that line and
     * everything after it, even non-empty lines. Empty input gives an empty list.
     */
    public List _iltrim(List _lines) throws Exception {
        List _kept = new List();
        _kept.Initialize();
        final int limit = _lines.getSize() - 1;
        for (int _i = 0; _i <= limit; _i++) {
            String _s = BA.ObjectToString(_lines.Get(_i));
            if (_s.trim().equals("")) {
                break;
            }
            _kept.Add(_s);
        }
        return _kept;
    }

    /**
     * Expects hex words with the frequency word at characters 4 to 7 and timing words from
     * character 16 on; characters 8 to 15 are ignored because both counts are recomputed. Example:
     * "0000 006D 0000 0000 0010 0020 0010 0800 0010 0020 0010 0800" uses the 01C0 threshold. The
     * pair 0010 0800 ends the first sequence, and 0800 becomes 0600. The repeat sequence also ends
     * with 0600 and matches the first, so it is cleared and the result is "0000 006D 0002 0000
     * 0010 0020 0010 0600".
     */
    public String _buildircode(String _s) throws Exception {
        List _firstsequence = new List();
        List _repeatsequence = new List();
        _firstsequence.Initialize();
        _repeatsequence.Initialize();
        String _cleaned = _s.replace(" ", "").toUpperCase().replace("\u0130", "I").replace("0168032A", "0200032A")
                .replace("01C2005A", "01BF005A");
        String _frequency = _cleaned.substring(4, 8);
        String _code1 = _cleaned.substring(16);
        // largest timing value that does not end a sequence
        int _highestvalue;
        // A frequency word below 33 (hex 0021) raises the ending threshold from 01C0 to 08C0.
        if (__c.Bit.ParseInt(_frequency, 16) < 33) {
            _highestvalue = __c.Bit.ParseInt("08C0", 16);
        } else {
            _highestvalue = __c.Bit.ParseInt("01C0", 16);
        }
        // _first chooses which list receives the current pair, and _exit_loop stops the scan.
        boolean _exit_loop = false;
        boolean _first = true;
        while (!_exit_loop) {
            if (_first) {
                // first sequence, collected into _firstsequence
                String _rest;
                // Each pass takes two words. The first is added unchanged and only the second is
                // tested against the threshold. If no second word remains, "0400" stands in for
                // it.
                if (_code1.length() > 4) {
                    String _code = _code1.substring(0, 4);
                    String _tail = _code1.substring(4);
                    _firstsequence.Add(_code);
                    if (_tail.length() > 4) {
                        _code1 = _tail.substring(0, 4);
                        _rest = _tail.substring(4);
                    } else {
                        _rest = "";
                        _first = false;
                        _exit_loop = true;
                        if (_tail.equals("")) {
                            _code1 = "0400";
                        } else {
                            _code1 = _tail;
                        }
                    }
                } else {
                    // A lone leftover word is treated as the second word of a pair, so it is still
                    // tested and bucketed before the loop ends.
                    _rest = "";
                    _first = false;
                    _exit_loop = true;
                }
                // A second word above the threshold closes the first sequence and is rounded into
                // a bucket. Above 08C0 it becomes 0900, above 05C0 it becomes 0600, above 03A0 it
                // becomes 0400, and anything lower becomes 0200. For example, 0800 becomes 0600.
                if (__c.Bit.ParseInt(_code1, 16) > _highestvalue) {
                    _first = false;
                    if (__c.Bit.ParseInt(_code1, 16) > __c.Bit.ParseInt("08C0", 16)) {
                        _code1 = "0900";
                    } else if (__c.Bit.ParseInt(_code1, 16) > __c.Bit.ParseInt("05C0", 16)) {
                        _code1 = "0600";
                    } else if (__c.Bit.ParseInt(_code1, 16) > __c.Bit.ParseInt("03A0", 16)) {
                        _code1 = "0400";
                    } else {
                        _code1 = "0200";
                    }
                }
                _firstsequence.Add(_code1);
                // The words not yet consumed become the input of the next pass. After _first turns
                // false, that pass goes to the repeat branch.
                _code1 = _rest;
            } else {
                // repeat sequence, collected into _repeatsequence
                String _code;
                // The repeat branch reads pairs the same way. A second word above the threshold
                // ends the whole loop, so any words after it are discarded.
                if (_code1.length() > 4) {
                    String _head = _code1.substring(0, 4);
                    String _tail = _code1.substring(4);
                    _repeatsequence.Add(_head);
                    if (_tail.length() > 4) {
                        _code = _tail.substring(0, 4);
                        _code1 = _tail.substring(4);
                    } else {
                        _code1 = "";
                        _exit_loop = true;
                        if (_tail.equals("")) {
                            _code = "0400";
                        } else {
                            _code = _tail;
                        }
                    }
                } else {
                    _first = false;
                    _exit_loop = true;
                    _code = _code1;
                    _code1 = "";
                }
                if (__c.Bit.ParseInt(_code, 16) > _highestvalue) {
                    _exit_loop = true;
                    if (__c.Bit.ParseInt(_code, 16) > __c.Bit.ParseInt("08C0", 16)) {
                        _code = "0900";
                    } else if (__c.Bit.ParseInt(_code, 16) > __c.Bit.ParseInt("05C0", 16)) {
                        _code = "0600";
                    } else if (__c.Bit.ParseInt(_code, 16) > __c.Bit.ParseInt("03A0", 16)) {
                        _code = "0400";
                    } else {
                        _code = "0200";
                    }
                }
                _repeatsequence.Add(_code);
            }
        }
        // If post-processing throws, the exception is recorded on ba and the original argument is
        // returned unchanged, not the cleaned string.
        try {
            // both sequences end with the smaller of the two last values
            if (_firstsequence.getSize() > 0 && _repeatsequence.getSize() > 0) {
                if (__c.Bit.ParseInt(BA.ObjectToString(_firstsequence.Get(_firstsequence.getSize() - 1)), 16) < __c.Bit.ParseInt(BA.ObjectToString(_repeatsequence.Get(_repeatsequence.getSize() - 1)), 16)) {
                    _repeatsequence.Set(_repeatsequence.getSize() - 1, _firstsequence.Get(_firstsequence.getSize() - 1));
                }
                if (__c.Bit.ParseInt(BA.ObjectToString(_repeatsequence.Get(_repeatsequence.getSize() - 1)), 16) < __c.Bit.ParseInt(BA.ObjectToString(_firstsequence.Get(_firstsequence.getSize() - 1)), 16)) {
                    _firstsequence.Set(_firstsequence.getSize() - 1, _repeatsequence.Get(_repeatsequence.getSize() - 1));
                }
            }
            // drop the repeat sequence when it matches the first one within 15%
            if (_firstsequence.getSize() == _repeatsequence.getSize()) {
                boolean _ok = true;
                // The last value is left out of the comparison because the step above has just
                // made it equal in both lists. Example: 0100 against 0110 differ by 16/256 =
                // 0.0625, which is within 15%.
                final int limit = _firstsequence.getSize() - 2;
                for (int _i = 0; _i <= limit; _i++) {
                    double _difference = __c.Abs(__c.Bit.ParseInt(BA.ObjectToString(_firstsequence.Get(_i)), 16) - __c.Bit.ParseInt(BA.ObjectToString(_repeatsequence.Get(_i)), 16));
                    if ((float) (_difference / __c.Bit.ParseInt(BA.ObjectToString(_firstsequence.Get(_i)), 16)) > 0.15) {
                        _ok = false;
                    }
                }
                if (_ok) {
                    _repeatsequence.Clear();
                }
            }
            // Counts are entries divided by two, truncated and written as four hex digits. Five
            // entries give 0002, and an empty repeat sequence gives 0000.
            String _firstcount = __c.Bit.ToHexString((int) (_firstsequence.getSize() / 2.0));
            while (_firstcount.length() < 4) {
                _firstcount = "0" + _firstcount;
            }
            String _repeatcount = __c.Bit.ToHexString((int) (_repeatsequence.getSize() / 2.0));
            while (_repeatcount.length() < 4) {
                _repeatcount = "0" + _repeatcount;
            }
            // Output layout: "0000", the kept frequency word, the first-sequence count, the repeat
            // count, then all values of both sequences.
            String _out = "0000 " + _frequency + " " + _firstcount + " " + _repeatcount + " ";
            final int limitAll = _firstsequence.getSize() - 1;
            for (int _i = 0; _i <= limitAll; _i++) {
                _out = _out + BA.ObjectToString(_firstsequence.Get(_i)) + " ";
            }
            if (_repeatsequence.getSize() > 0) {
                final int limitLess = _repeatsequence.getSize() - 1;
                for (int _i = 0; _i <= limitLess; _i++) {
                    _out = _out + BA.ObjectToString(_repeatsequence.Get(_i)) + " ";
                }
            }
            _s = _out.trim();
            return _s;
        } catch (Exception e) {
            ba.setLastException(e);
        }
        return _s;
    }

    /**
     * Scans from the last character back to the first and appends as it goes, so the words come
     * out in reverse of the input order. _toformat then decides whether the result is rebuilt
     * through _formatirstring.
     */
    public String _encode(String _s, boolean _toformat) throws Exception {
        int _k = _s.length();
        String _result = "";
        // read from the end: marker characters are fixed timings, any other character pair is a base-64 value
        while (_k > 0) {
            _k = _k - 1;
            switch (BA.switchObjectToInt(BA.ObjectToString(_s.charAt(_k)), ".", ";", "'", "^", "~")) {
                case 0:
                    _result = _result + " 0010";
                    break;
                case 1:
                    _result = _result + " 0016";
                    break;
                case 2:
                    _result = _result + " 0020";
                    break;
                case 3:
                    _result = _result + " 0030";
                    break;
                case 4:
                    _result = _result + " 0040";
                    break;
                default: {
                    String _high = BA.ObjectToString(_s.charAt(_k - 1));
                    String _low = BA.ObjectToString(_s.charAt(_k));
                    // The earlier character is the high digit and the current one the low digit,
                    // read as positions in _digittable. Positions 3 and 10 give 3*64+10 = 202,
                    // written 00CA. The extra decrement consumes both characters.
                    _result = _result + " " + _tofourdigithex(_digittable.indexOf(_high) * 64 + _digittable.indexOf(_low));
                    _k = _k - 1;
                    break;
                }
            }
        }
        // With _screenwidth set to 1, words starting 015 or 016 are raised to 020 before
        // formatting, so the bucketing thresholds in _buildircode see the raised values.
        if (common._screenwidth == 1) {
            _result = _result.replace(" 015", " 020").replace(" 016", " 020");
        }
        if (_toformat) {
            _result = _formatirstring(_result);
        }
        // After formatting, each "0200" in the final string is rewritten as "0160", including
        // words that bucketing produced.
        if (common._screenwidth == 1) {
            _result = _result.replace("0200", "0160").replace("0200", "0160");
        }
        return _result.trim();
    }

    /**
     * Strings already starting with "0000", or containing "state" in any letter case, are returned
     * as they are, without formatting even when _toformat is true.
     */
    public String _encodeifncode(String _s, boolean _toformat) throws Exception {
        if (_s.startsWith("0000") || _s.toUpperCase().contains("STATE")) {
            return _s;
        } else {
            return _encode(_s, _toformat);
        }
    }

    /**
     * Like _iltrim, but "<COMMA>" is replaced before the blank test, so a line holding only that
     * marker counts as non-empty.
     */
    public List _escapify(List _lines) throws Exception {
        List _unescaped = new List();
        _unescaped.Initialize();
        final int limit = _lines.getSize() - 1;
        for (int _i = 0; _i <= limit; _i++) {
            String _s = BA.ObjectToString(_lines.Get(_i)).replace("<COMMA>", ",");
            if (_s.trim().equals("")) {
                break;
            }
            _unescaped.Add(_s);
        }
        return _unescaped;
    }

    /**
     * Returns the text between the second and third commas, decoded by _encodeifncode, with
     * "<COMMA>" restored only after decoding. Example: "a,b,xyz,d" decodes "xyz". The line needs
     * at least three commas, or the substring call throws.
     */
    public String _encodethirdfield(String _line, boolean _toformat) throws Exception {
        String _afterfirst = _line.substring(_line.indexOf(",") + 1);
        String _aftersecond = _afterfirst.substring(_afterfirst.indexOf(",") + 1);
        return _encodeifncode(_aftersecond.substring(0, _aftersecond.indexOf(",")), _toformat)
                .replace("<COMMA>", ",");
    }

    /**
     * Returns everything after the third comma, so later commas stay in the value. With no third
     * comma the index becomes 0, and the whole text after the second comma is decoded.
     */
    public String _encodeafterthirdfield(String _line, boolean _toformat) throws Exception {
        String _afterfirst = _line.substring(_line.indexOf(",") + 1);
        String _aftersecond = _afterfirst.substring(_afterfirst.indexOf(",") + 1);
        return _encodeifncode(_aftersecond.substring(_aftersecond.indexOf(",") + 1), _toformat)
                .replace("<COMMA>", ",");
    }

    /**
     * Returns the text between the first and second commas, unescaped. The line needs two commas.
     */
    public String _getsecondfield(String _line) throws Exception {
        String _afterfirst = _line.substring(_line.indexOf(",") + 1);
        return _afterfirst.substring(0, _afterfirst.indexOf(",")).replace("<COMMA>", ",");
    }

    /**
     * Returns the text before the first comma, without unescaping. The line needs a comma.
     */
    public String _getfirstfield(String _line) throws Exception {
        return _line.substring(0, _line.indexOf(","));
    }

    /**
     * Reads the fields in the order id, brand, model, type, added-by, date and notes, so the line
     * needs six commas. Notes take the rest of the line and may contain commas. Only the model is
     * unescaped. The id is parsed as a double and truncated, so "12.0" gives 12.
     */
    public common._irdevice _parseirdevice(String _line) throws Exception {
        common._irdevice _device = new common._irdevice();
        _device.Initialize();
        _device.SetofCodesID = (int) Double.parseDouble(_line.substring(0, _line.indexOf(",")));
        String _rest = _line.substring(_line.indexOf(",") + 1);
        _device.Brand = _rest.substring(0, _rest.indexOf(","));
        _rest = _rest.substring(_rest.indexOf(",") + 1);
        _device.Model = _rest.substring(0, _rest.indexOf(","));
        _device.Model = _device.Model.replace("<COMMA>", ",");
        _rest = _rest.substring(_rest.indexOf(",") + 1);
        _device.Dtype = _rest.substring(0, _rest.indexOf(","));
        _rest = _rest.substring(_rest.indexOf(",") + 1);
        _device.AddedBy = _rest.substring(0, _rest.indexOf(","));
        _rest = _rest.substring(_rest.indexOf(",") + 1);
        _device.date = _rest.substring(0, _rest.indexOf(","));
        _device.Notes = _rest.substring(_rest.indexOf(",") + 1);
        return _device;
    }

    /**
     * Returns the text between the third and fourth commas, without unescaping. The line needs
     * four commas.
     */
    public String _getfourthfield(String _line) throws Exception {
        String _afterfirst = _line.substring(_line.indexOf(",") + 1);
        String _aftersecond = _afterfirst.substring(_afterfirst.indexOf(",") + 1);
        String _afterthird = _aftersecond.substring(_aftersecond.indexOf(",") + 1);
        return _afterthird.substring(0, _afterthird.indexOf(","));
    }

    /**
     * Same slice as _encodethirdfield, but the text is only unescaped, never decoded.
     */
    public String _getthirdfield(String _line) throws Exception {
        String _afterfirst = _line.substring(_line.indexOf(",") + 1);
        String _aftersecond = _afterfirst.substring(_afterfirst.indexOf(",") + 1);
        return _aftersecond.substring(0, _aftersecond.indexOf(",")).replace("<COMMA>", ",");
    }

    /**
     * Returns the text after the last comma, unescaping both letter cases of the marker. A line
     * with no comma is returned whole.
     */
    public String _getlastfield(String _line) throws Exception {
        return _line.substring(_line.lastIndexOf(",") + 1).replace("<COMMA>", ",").replace("<comma>", ",");
    }

    /**
     * ba must exist before _tsquery is initialized with it. Registering the "TSQ" prefix routes
     * the query's completion event to _tsq_complete.
     */
    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        _tsquery._initialize(this.ba, this, "TSQ", "HTTP://irdb.example/ts/");
        return "";
    }

    /**
     * Pads to four digits. A hex string longer than four digits becomes "0000". Example: 202 gives
     * "ca", padded to "00ca".
     */
    public String _tofourdigithex(int _n) throws Exception {
        String _hex = __c.Bit.ToHexString(_n);
        if (_hex.length() != 4) {
            if (_hex.length() == 3) {
                _hex = "0" + _hex;
            } else if (_hex.length() == 2) {
                _hex = "00" + _hex;
            } else if (_hex.length() == 1) {
                _hex = "000" + _hex;
            } else {
                _hex = "0000";
            }
        }
        return _hex;
    }

    /**
     * Lists distinct brand and type pairs over all devices, delivered later through _tsq_complete.
     */
    public String _brand_get(Object _callback, String _event) throws Exception {
        _callbackmodule = _callback;
        _callbackevent = _event;
        __c.ProgressDialogShow(getActivityBA(), BA.ObjectToCharSequence("Preparing Brand List"));
        _tsquery._runquery("GetBrand", "select distinct brand, type from M_Devices order by brand");
        return "";
    }

    /**
     * Builds an OR of Type matches from _typesforcategory, for example (Type = "Game" or Type =
     * "Media Manager") for "game". An unknown category gives an empty list, so no type filter is
     * applied. DoEvents lets the UI process messages while the string grows.
     */
    public String _brand_get2(Object _callback, String _event, String _category) throws Exception {
        _callbackmodule = _callback;
        _callbackevent = _event;
        __c.ProgressDialogShow(getActivityBA(), BA.ObjectToCharSequence("Getting Brands"));
        List _types = _typesforcategory(_category);
        String _q;
        if (_types.getSize() > 0) {
            _q = "select distinct brand from M_Devices where (Type = \"" + BA.ObjectToString(_types.Get(0)) + "\"";
            final int limit = _types.getSize() - 1;
            for (int _i = 1; _i <= limit; _i++) {
                _q = _q + " or Type = \"" + BA.ObjectToString(_types.Get(_i)) + "\"";
                __c.DoEvents();
            }
            _q = _q + ") order by brand";
        } else {
            _q = "select distinct brand from M_Devices order by brand";
        }
        _tsquery._runquery("GetBrand", _q);
        return "";
    }

    /**
     * Selects every code row whose SetOfCodesID equals the given device set id.
     */
    public String _codes_get(Object _callback, String _event, int _iddevice) throws Exception {
        _callbackmodule = _callback;
        _callbackevent = _event;
        __c.ProgressDialogShow(getActivityBA(), BA.ObjectToCharSequence("Getting Codes"));
        String _query = "select * from M_Codes where SetOfCodesID = " + BA.NumberToString(_iddevice);
        _tsquery._runquery("GetCodes", _query);
        return "";
    }

    /**
     * Same type filter as _brand_get2, plus an exact brand match, ordered by model.
     */
    public String _models_get(Object _callback, String _event, String _category, String _brandname) throws Exception {
        _callbackmodule = _callback;
        _callbackevent = _event;
        __c.ProgressDialogShow(getActivityBA(), BA.ObjectToCharSequence("Getting " + _brandname + " Models"));
        List _types = _typesforcategory(_category);
        // double quotes inside the brand are doubled so they stay part of the literal
        String _brand = _brandname.replace("\"", "\"\"");
        String _q;
        if (_types.getSize() > 0) {
            _q = "select * from M_Devices where (Type = \"" + BA.ObjectToString(_types.Get(0)) + "\"";
            final int limit = _types.getSize() - 1;
            for (int _i = 1; _i <= limit; _i++) {
                _q = _q + " or Type = \"" + BA.ObjectToString(_types.Get(_i)) + "\"";
                __c.DoEvents();
            }
            _q = _q + ") AND Brand = \"" + _brand + "\" order by model";
        } else {
            _q = "select * from M_Devices where Brand = \"" + _brand + "\" order by model";
        }
        _tsquery._runquery("GetModel", _q);
        return "";
    }

    /**
     * On success, reads query.csv from the internal cache and keeps lines up to the first blank
     * one. A first line mentioning "limit" in any case shows a toast, but the list is still passed
     * on. On failure the callback gets an empty list. The dialog is hidden in both cases.
     */
    public String _tsq_complete(boolean _success) throws Exception {
        List _emptylist = new List();
        _emptylist.Initialize();
        if (_success) {
            List _result = _iltrim(__c.File.ReadList(__c.File.getDirInternalCache(), "query.csv"));
            __c.ProgressDialogHide();
            if (_result.getSize() > 0 && BA.ObjectToString(_result.Get(0)).toLowerCase().contains("limit")) {
                __c.ToastMessageShow(BA.ObjectToCharSequence("Daily Limit Exceeded!"), true);
            }
            __c.CallSubNew2(getActivityBA(), _callbackmodule, _callbackevent, _result);
        } else {
            __c.ProgressDialogHide();
            __c.CallSubNew2(getActivityBA(), _callbackmodule, _callbackevent, _emptylist);
        }
        return "";
    }

    /**
     * Nine fixed labels in display order, with "All" last.
     */
    public List _getdevicetypes() throws Exception {
        List _types = new List();
        _types.Initialize();
        _types.Add("TV");
        _types.Add("Cable/Sat");
        _types.Add("Media Player");
        _types.Add("AV System");
        _types.Add("Game");
        _types.Add("Media manager");
        _types.Add("Input Switcher");
        _types.Add("Other");
        _types.Add("All");
        return _types;
    }

    /**
     * The category is upper-cased and matched against aliases, several of which share one type
     * list. Example: "Cable/Sat" matches case 3 and gets the set-top-box list. Anything unmatched
     * returns an empty list.
     */
    public List _typesforcategory(String _category) throws Exception {
        List _types = new List();
        _types.Initialize();
        String _key = _category.toUpperCase();
        __c.Log(_key);
        switch (BA.switchObjectToInt(_key, "TV", "VIDEO DISPLAY", "STB", "CABLE/SAT", "SET TOP BOX", "DVD",
                "MEDIA PLAYER", "AUD", "AV SYSTEM", "AUDIO BOX", "GAME", "MEDIA MANAGER", "CONSOLE",
                "CONSOLE/MEDIA MANAGER", "SWITCH", "INPUT SWITCHER", "OTHER")) {
            case 0:
            case 1:
                _types = __c.ArrayToList(new String[] {"TV", "TV/DVD Combo", "TV/DVD/VCR Combo", "TV/VCR Combo",
                        "Projector"});
                break;
            case 2:
            case 3:
            case 4:
                _types = __c.ArrayToList(new String[] {"Set Top Box", "Cable", "Satellite", "DTV Converter"});
                break;
            case 5:
            case 6:
                _types = __c.ArrayToList(new String[] {"CD", "DVD", "VCR", "DVD/VCR Combo", "Blu Ray", "Laser Disc",
                        "IPod"});
                break;
            case 7:
            case 8:
            case 9:
                _types = __c.ArrayToList(new String[] {"Aux", "AV System", "Home Theater System", "Receiver/Preamp",
                        "Soundbar", "Subwoofer", "SoundBar", "SubWoofer", "Tuner", "Multizone System"});
                break;
            case 10:
            case 11:
            case 12:
            case 13:
                _types = __c.ArrayToList(new String[] {"Game", "Media Manager"});
                break;
            case 14:
            case 15:
                _types = __c.ArrayToList(new String[] {"Aux", "Input Switcher", "Switcher", "Video Processor"});
                break;
            case 16:
                _types = __c.ArrayToList(new String[] {"Climate Control", "Lighting", "Aux"});
                break;
            default:
                _types.Clear();
                break;
        }
        return _types;
    }

    @Override
    public Object callSub(String method, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
