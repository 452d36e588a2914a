/*
 * Drives an infrared emitter to send remote-control codes written as space-separated 4-digit hex
 * words. _initialize picks the transmit path: the platform "consumer_ir" service if it reports an
 * emitter, otherwise the LG SDK. On first use it times a sample transmission to choose whether
 * durations get scaled, and stores that choice in _ini. Code strings are parsed into lists of
 * cycle counts by _parsehexpattern, and the carrier frequency comes from _getcarrierfrequency.
 * _sendbutton or _sendpattern then hand int arrays to _transmitpattern, which scales them for the
 * chosen path.
 */
package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import com.obrelor.LGQRemote.lgqremote;

public class consumerir extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first instance fills it through loadHtSubs and later instances
     * reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public Common __c = null;
    public boolean _iremitteravailable = false;
    public List _rc1acodes = null;
    public List _rc1bcodes = null;
    public List _rc2acodes = null;
    public List _rc2bcodes = null;
    /**
     * Taken from the RC1A code only, yet _sendbutton uses it for all four buttons.
     */
    public int _carrierfrequency = 0;
    public boolean _carrierscaling = false;
    /**
     * Multiplier applied to each count on the platform path; rewritten on every such transmit.
     */
    public float _carrierscale = 0.0F;
    public lgqremote _lgremote = null;
    /**
     * Set only inside _checkiremitter's fallback, so it is true only when the platform service
     * reported no emitter and the LG SDK reports support.
     */
    public boolean _sdksupported = false;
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

    /**
     * The BA object is built only once per instance, and _class_globals runs each time, directly
     * in shell mode or otherwise as the "class_globals" event. So re-initialising resets every
     * field it sets.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "remote.zappir.free.consumerir");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", remote.zappir.free.consumerir.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public String  _initialize(BA ba) throws Exception {
        innerInitialize(ba);

        // _lgremote is created by _class_globals during innerInitialize, so it must come after
        // that call.
        _lgremote.initialize(this.ba, "LG");
        _iremitteravailable = _checkiremitter();
        if (_iremitteravailable==anywheresoftware.b4a.keywords.Common.True) { 
            // on first run, probe the emitter once and store the chosen transmit mode
            if (_ini._carrierscalingmode ==0) { 
                _transmitsample();
                if (_carrierscaling==anywheresoftware.b4a.keywords.Common.True) { 
                    _ini._carrierscalingmode = 2;
                    if (_ini._debugmode ) { 
                        _common._logger._writelog("CIR 19-2 driver");};
                }else {
                    _ini._carrierscalingmode = 1;
                    if (_ini._debugmode ) { 
                        _common._logger._writelog("CIR 19-1 driver");};
                };
                // Only this first-run branch saves settings; later runs skip the probe, and
                // nothing in this class sets _carrierscaling from the stored mode.
                _ini._savesettings(getActivityBA());
            };
        };
        return "";
    }
    /**
     * All four strings share the same format; a string shorter than 60 characters yields an empty
     * list.
     */
    public String  _loadcodes(String _rc1a,String _rc1b,String _rc2a,String _rc2b) throws Exception{
        _carrierfrequency = _getcarrierfrequency(_rc1a);
        _rc1acodes = _parsehexpattern(_rc1a);
        _rc1bcodes = _parsehexpattern(_rc1b);
        _rc2acodes = _parsehexpattern(_rc2a);
        _rc2bcodes = _parsehexpattern(_rc2b);
        return "";
    }
    /**
     * Looks up the platform service through reflection by its string name, so it does not need
     * compile-time access to that API. Any exception leaves the result false; its message is
     * logged only in debug mode.
     */
    public boolean  _checkiremitter() throws Exception{
        boolean _result = false;
        anywheresoftware.b4a.agraham.reflection.Reflection _refl = null;
        Object _hasemitter = null;
        _result = anywheresoftware.b4a.keywords.Common.False;
        try {
            _refl = new anywheresoftware.b4a.agraham.reflection.Reflection();
            _refl.Target = _refl.GetContext(ba);
            _refl.Target = _refl.RunMethod2("getSystemService","consumer_ir",
                "java.lang.String");
            _hasemitter = _refl.RunMethod("hasIrEmitter");
            _result = BA.ObjectToBoolean(_hasemitter);
        } 
           catch (Exception e) {
			ba.setLastException(e);
            if (_ini._debugmode ) { 
                _common._logger._writelog(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage());};
        };
        // fall back to the LG SDK when the platform service reports no emitter
        if (_result==anywheresoftware.b4a.keywords.Common.False) { 
            try {
                _result = _lgremote.isSdkSupported();
                _sdksupported = _result;
            } 
           catch (Exception e) {
				ba.setLastException(e);
                if (_ini._debugmode ) { 
                    _common._logger._writelog(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage());};
            };
        };
        return _result;
    }
    public String  _sendbutton(String _buttonid) throws Exception{
        anywheresoftware.b4a.objects.collections.List _buttoncodes = null;
        int _i = 0;
        int[] _replaypattern = null;
        // Button IDs are matched case-sensitively; any other ID sends nothing and returns an empty
        // string.
        switch (BA.switchObjectToInt(_buttonid,"RC1A","RC1B","RC2A","RC2B")) {
        case 0: {
            _buttoncodes = _rc1acodes;
            break; }
        case 1: {
            _buttoncodes = _rc1bcodes;
            break; }
        case 2: {
            _buttoncodes = _rc2acodes;
            break; }
        case 3: {
            _buttoncodes = _rc2bcodes;
            break; }
        default:
            return "";
        }
;
        // Copies the list into an int array, the form the transmit calls take.
        _replaypattern = new int[_buttoncodes.getSize()];
        ;
        {
            final int step11 = 1;
            final int limit11 = (int) (_buttoncodes.getSize()-1);
            _i = (int) (0) ;
            for (;_i <= limit11 ;_i = _i + step11 ) {
                _replaypattern[_i] = (int) (BA.ObjectToNumber(_buttoncodes.Get(_i)));
            }
        };
        _transmitpattern(_carrierfrequency,_replaypattern);
        return "";
    }
    // skips the 16-digit header and reads the remaining 4-digit hex words
    public anywheresoftware.b4a.objects.collections.List  _parsehexpattern(String _hexcodes) throws Exception{
        anywheresoftware.b4a.objects.collections.List _irpattern = null;
        String _rest = "";
        String _word = "";
        _irpattern = new anywheresoftware.b4a.objects.collections.List();
        _irpattern.Initialize();
        // Input shorter than 60 characters returns an empty list, so a later transmit sends an
        // empty pattern.
        if (_hexcodes.length()>=60) { 
            // Spaces are removed before the 16-character header is skipped, so the header is the
            // first four words: in the sample, "0000 0070 0000 001A".
            _rest = _hexcodes.replace(" ","").substring(16);
            while (_rest.length()>0) {
                // Each 4-character chunk is parsed as hex, so "0100" becomes 256.
                _word = _rest.substring(0,4);
                if (_rest.length()>4) { 
                    _rest = _rest.substring(4);
                }else {
                    _rest = "";
                };
                _irpattern.Add(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_word,16));
            }
;
            // On the LG SDK path the final duration is forced to 16 counts; _transmitpattern later
            // overwrites that last slot anyway.
            if (_sdksupported==anywheresoftware.b4a.keywords.Common.True && _irpattern.getSize()>0) { 
                _irpattern.Set(_irpattern.getSize()-1,16);
            };
        };
        return _irpattern;
    }
    public String  _sendpattern(String _hexcodes) throws Exception{
        int _frequency = 0;
        anywheresoftware.b4a.objects.collections.List _replaypattern = null;
        int[] _replayarr = null;
        int _i = 0;
        // Unlike _sendbutton, the frequency comes from the given string itself, not from the
        // stored RC1A value.
        _frequency = _getcarrierfrequency(_hexcodes);
        _replaypattern = _parsehexpattern(_hexcodes);
        _replayarr = new int[_replaypattern.getSize()];
        ;
        {
            final int step7 = 1;
            final int limit7 = (int) (_replaypattern.getSize()-1);
            _i = (int) (0) ;
            for (;_i <= limit7 ;_i = _i + step7 ) {
                _replayarr[_i] = (int) (BA.ObjectToNumber(_replaypattern.Get(_i)));
            }
        };
        _transmitpattern(_frequency,_replayarr);
        return "";
    }
    // the second hex word is the carrier period in units of 0.241246 microseconds; returns Hz
    public int  _getcarrierfrequency(String _hexcodes) throws Exception{
        String _periodword = "";
        // Characters 5 to 8 are the second word only while single spaces separate the words; in
        // the sample, "0070" is 112.
        _periodword = _hexcodes.substring(5,9);
        // Worked example: 0.241246 × 112 ≈ 27.02, and 1000000 / 27.02 ≈ 37010, so the sample sends
        // at about 37010 Hz.
        return (int) (1000000/(double)(0.241246*anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_periodword,16)));
    }
    public boolean  _transmitpattern(int _freq,int[] _pattern) throws Exception{
        anywheresoftware.b4a.agraham.reflection.Reflection _refl = null;
        boolean _result = false;
        float _carrierperiod = 0f;
        int[] _irpattern = null;
        int _i = 0;
        _result = anywheresoftware.b4a.keywords.Common.True;
        // Carrier period in microseconds: at 37010 Hz this is about 27.02.
        _carrierperiod = (float) (1000000/(double)_freq);
        _irpattern = new int[_pattern.length];
        ;
        // The LG SDK path always converts cycle counts to microseconds. For example, 256 × 27.02 ≈
        // 6917, and the last slot becomes 27.02 × 100 ≈ 2701.
        if (_sdksupported) { 
            {
                final int step9 = 1;
                final int limit9 = (int) (_pattern.length-1);
                _i = (int) (0) ;
                for (;_i <= limit9 ;_i = _i + step9 ) {
                    if (_i==_pattern.length-1) { 
                        _irpattern[_i] = (int) (_carrierperiod*100);
                    }else {
                        _irpattern[_i] = (int) (_pattern[_i]*_carrierperiod);
                    };
                }
            };
            try {
                _lgremote.sendIRPattern(_freq,_irpattern);
                // Returns true on success; an exception is always logged, not only in debug mode,
                // and the method returns false.
                return _result;
            } 
           catch (Exception e) {
				ba.setLastException(e);
                _common._logger._writelog("CIR|104: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage());
                return false;
            }
        }else {
            // When scaling is off the scale is 1.0, so counts pass through unchanged and the last
            // slot becomes exactly 100.
            if (_carrierscaling==anywheresoftware.b4a.keywords.Common.True) { 
                _carrierscale = _carrierperiod;
            }else {
                _carrierscale = (float) (1.0);
            };
            {
                final int step20 = 1;
                final int limit20 = (int) (_pattern.length-1);
                _i = (int) (0) ;
                for (;_i <= limit20 ;_i = _i + step20 ) {
                    if (_i==_pattern.length-1) { 
                        _irpattern[_i] = (int) (_carrierscale*100);
                    }else {
                        _irpattern[_i] = (int) (_pattern[_i]*_carrierscale);
                    };
                }
            };
            try {
                _refl = new anywheresoftware.b4a.agraham.reflection.Reflection();
                _refl.Target = _refl.GetContext(ba);
                _refl.Target = _refl.RunMethod2("getSystemService","consumer_ir",
                    "java.lang.String");
                // The parameter types are named so reflection can resolve transmit(int, int[]); a
                // failure is logged and turns the result false instead of throwing.
                _refl.RunMethod4("transmit",new Object[]{_freq,_irpattern},new String[]{"java.lang.int","[I"});
            } 
           catch (Exception e) {
				ba.setLastException(e);
                _common._logger._writelog("CIR|127: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage());
                _result = anywheresoftware.b4a.keywords.Common.False;
            };
        };
        return _result;
    }
    public String  _setcarrierscaling(int _mode) throws Exception{
        // Modes other than 1 and 2 leave the current setting unchanged.
        switch (_mode) {
        case 1: {
            _carrierscaling = anywheresoftware.b4a.keywords.Common.False;
            break; }
        case 2: {
            _carrierscaling = anywheresoftware.b4a.keywords.Common.True;
            break; }
        }
;
        return "";
    }
    /**
     * Resets every field it sets to its default; the module references further up are not touched
     * here.
     */
    public String  _class_globals() throws Exception{
        _iremitteravailable = anywheresoftware.b4a.keywords.Common.False;
        _rc1acodes = new anywheresoftware.b4a.objects.collections.List();
        _rc1bcodes = new anywheresoftware.b4a.objects.collections.List();
        _rc2acodes = new anywheresoftware.b4a.objects.collections.List();
        _rc2bcodes = new anywheresoftware.b4a.objects.collections.List();
        _carrierfrequency = 0;
        _carrierscaling = anywheresoftware.b4a.keywords.Common.False;
        _carrierscale = (float) (1.0);
        // A fresh LG remote object is made on each reset, so _initialize must call its initialize
        // again afterwards.
        _lgremote = new com.obrelor.LGQRemote.lgqremote();
        _sdksupported = anywheresoftware.b4a.keywords.Common.False;
        return "";
    }
    public String  _transmitsample() throws Exception{
        String _samplecode = "";
        int _frequency = 0;
        anywheresoftware.b4a.objects.collections.List _replaypattern = null;
        int[] _replayarr = null;
        int _i = 0;
        anywheresoftware.b4a.agraham.reflection.Reflection _refl = null;
        long _starttime = 0L;
        long _endtime = 0L;
        // The header gives about 37010 Hz, and every following word is 256 carrier cycles.
        _samplecode = "0000 0070 0000 001A 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100 0100";
        try {
            _frequency = _getcarrierfrequency(_samplecode);
            _replaypattern = _parsehexpattern(_samplecode);
            _replayarr = new int[_replaypattern.getSize()];
            ;
            // the last entry is replaced by a fixed trailing gap
            {
                final int step5 = 1;
                final int limit5 = (int) (_replaypattern.getSize()-1);
                _i = (int) (0) ;
                for (;_i <= limit5 ;_i = _i + step5 ) {
                    // The last slot is set to 100 directly, without the 16 that _parsehexpattern
                    // substitutes on the SDK path.
                    if (_i==_replaypattern.getSize()-1) { 
                        _replayarr[_i] = 100;
                    }else {
                        _replayarr[_i] = (int) (BA.ObjectToNumber(_replaypattern.Get(_i)));
                    };
                }
            };
            _refl = new anywheresoftware.b4a.agraham.reflection.Reflection();
            _refl.Target = _refl.GetContext(ba);
            // If the emitter was found only through the LG SDK, this lookup or the transmit can
            // throw, and the catch turns scaling off.
            _refl.Target = _refl.RunMethod2("getSystemService","consumer_ir",
                "java.lang.String");
            {
                // Refills the array with exactly the values the first loop wrote.
                final int step12 = 1;
                final int limit12 = (int) (_replaypattern.getSize()-1);
                _i = (int) (0) ;
                for (;_i <= limit12 ;_i = _i + step12 ) {
                    if (_i==_replaypattern.getSize()-1) { 
                        _replayarr[_i] = 100;
                    }else {
                        _replayarr[_i] = (int) (BA.ObjectToNumber(_replaypattern.Get(_i)));
                    };
                }
            };
            // DateTime.getNow returns milliseconds, so the threshold below is 120 ms.
            _starttime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
            _refl.RunMethod4("transmit",new Object[]{_frequency,_replayarr},new String[]{"java.lang.int","[I"});
            _endtime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
            // how long the transmit call takes decides whether durations get scaled by the carrier period
            if ((_endtime-_starttime)>120) { 
                _carrierscaling = anywheresoftware.b4a.keywords.Common.False;
            }else {
                _carrierscaling = anywheresoftware.b4a.keywords.Common.True;
            };
        } 
        catch (Exception e) {
			// Any failure during the probe leaves scaling off, which _initialize then stores as
			// mode 1.
			ba.setLastException(e);
            _carrierscaling = anywheresoftware.b4a.keywords.Common.False;
        };
        return "";
    }
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
