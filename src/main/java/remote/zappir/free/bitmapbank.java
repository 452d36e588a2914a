/*
 * Loads and caches the skin images for the remote's buttons, image views and bars, and builds
 * pressed-and-normal state backgrounds from them. _initialize must run first. It sets up the
 * runtime, records the screen size that picks landscape or portrait art, builds the theme folder
 * path and loads the shared pressed, square and rectangle images. Every image lookup tries the
 * theme's NamedViews folder on external storage, then the bundled assets, and keeps the result in
 * a field so later calls reuse it. Colour helpers turn "R|G|B" strings into ColorDrawables, and
 * the button helpers restyle the views passed to them in place.
 */
package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

public class bitmapbank extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so the sub table loaded by the first instance's innerInitialize is shared by every
     * later instance of this class.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Set by _initialize; the texture loaders compare this with _screenwidth, and only a width
     * strictly greater than the height selects the landscape image.
     */
    public int _screenheight = 0;
    public int _screenwidth = 0;
    /**
     * Each BitmapDrawable field caches one image. It starts uninitialized and is filled on first
     * use, so it is loaded from disk only once per class_globals cycle.
     */
    public BitmapDrawable _fivestar = null;
    public BitmapDrawable _irglow = null;
    public BitmapDrawable _rose = null;
    public BitmapDrawable _volume = null;
    public BitmapDrawable _toggle1 = null;
    public BitmapDrawable _toggle2 = null;
    public BitmapDrawable _trash = null;
    public BitmapDrawable _tslogo = null;
    public BitmapDrawable _bar = null;
    public BitmapDrawable _bordertop = null;
    public BitmapDrawable _borderleft = null;
    public BitmapDrawable _borderright = null;
    public BitmapDrawable _upperleft = null;
    public BitmapDrawable _upperright = null;
    public BitmapDrawable _up = null;
    public BitmapDrawable _down = null;
    public BitmapDrawable _left = null;
    public BitmapDrawable _right = null;
    public BitmapDrawable _exit = null;
    public BitmapDrawable _mute = null;
    public BitmapDrawable _eject = null;
    public BitmapDrawable _previouschapter = null;
    public BitmapDrawable _reverse = null;
    public BitmapDrawable _replay = null;
    public BitmapDrawable _pause = null;
    public BitmapDrawable _play = null;
    public BitmapDrawable _stop = null;
    public BitmapDrawable _skip = null;
    public BitmapDrawable _forward = null;
    public BitmapDrawable _nextchapter = null;
    public BitmapDrawable _record = null;
    public BitmapDrawable _close = null;
    public BitmapDrawable _keypad = null;
    public BitmapDrawable _devices = null;
    public BitmapDrawable _digit = null;
    public BitmapDrawable _square = null;
    public BitmapDrawable _rectangle = null;
    public BitmapDrawable _nextfp = null;
    public BitmapDrawable _nextfpdown = null;
    public BitmapDrawable _prevfp = null;
    public BitmapDrawable _prevfpdown = null;
    public BitmapDrawable _pressed = null;
    public BitmapDrawable _squarebutpressed = null;
    public BitmapDrawable _pillpressed = null;
    public BitmapDrawable _backgroundtexture = null;
    public BitmapDrawable _topbartexture = null;
    /**
     * Fully transparent fill, used as the non-pressed layer for buttons that should show only
     * their text or when an image failed to load; initialized in _initialize.
     */
    public ColorDrawable _transparentcolor = null;
    /**
     * Theme folder relative to external storage, set to "ZAP/" plus the theme name in _initialize;
     * it stays empty until then.
     */
    public String _basepath = "";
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
     * Creates the BA wrapper only on the first call, so repeated initialization keeps the same
     * runtime object. It then always runs class_globals, which replaces every cached drawable with
     * a fresh uninitialized one.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "remote.zappir.free.bitmapbank");
            // The sub table is loaded once per class via reflection and then kept in the static
            // field for all instances.
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode _class_globals is looked up and invoked reflectively; otherwise it is
        // raised as the "class_globals" event through BA.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", bitmapbank.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Resets all state. Because every loader checks IsInitialized before loading, running this
     * again drops the whole image cache and forces a reload from disk on the next request.
     */
    public String _class_globals() throws Exception {
        _screenheight = 0;
        _screenwidth = 0;
        _fivestar = new BitmapDrawable();
        _irglow = new BitmapDrawable();
        _rose = new BitmapDrawable();
        _volume = new BitmapDrawable();
        _toggle1 = new BitmapDrawable();
        _toggle2 = new BitmapDrawable();
        _trash = new BitmapDrawable();
        _tslogo = new BitmapDrawable();
        _bar = new BitmapDrawable();
        _bordertop = new BitmapDrawable();
        _borderleft = new BitmapDrawable();
        _borderright = new BitmapDrawable();
        _upperleft = new BitmapDrawable();
        _upperright = new BitmapDrawable();
        _up = new BitmapDrawable();
        _down = new BitmapDrawable();
        _left = new BitmapDrawable();
        _right = new BitmapDrawable();
        _exit = new BitmapDrawable();
        _mute = new BitmapDrawable();
        _eject = new BitmapDrawable();
        _previouschapter = new BitmapDrawable();
        _reverse = new BitmapDrawable();
        _replay = new BitmapDrawable();
        _pause = new BitmapDrawable();
        _play = new BitmapDrawable();
        _stop = new BitmapDrawable();
        _skip = new BitmapDrawable();
        _forward = new BitmapDrawable();
        _nextchapter = new BitmapDrawable();
        _record = new BitmapDrawable();
        _close = new BitmapDrawable();
        _keypad = new BitmapDrawable();
        _devices = new BitmapDrawable();
        _digit = new BitmapDrawable();
        _square = new BitmapDrawable();
        _rectangle = new BitmapDrawable();
        _nextfp = new BitmapDrawable();
        _nextfpdown = new BitmapDrawable();
        _prevfp = new BitmapDrawable();
        _prevfpdown = new BitmapDrawable();
        _pressed = new BitmapDrawable();
        _squarebutpressed = new BitmapDrawable();
        _pillpressed = new BitmapDrawable();
        _backgroundtexture = new BitmapDrawable();
        _topbartexture = new BitmapDrawable();
        _transparentcolor = new ColorDrawable();
        _basepath = "";
        return "";
    }

    /**
     * A configured background colour wins unless it is empty or exactly the grey "60|60|60"; both
     * of those cases fall through to the current unit profile's colour. Example: "0|0|128" is
     * returned as opaque navy, while "60|60|60" defers to the profile.
     */
    public ColorDrawable _defaultcolor() throws Exception {
        if (!ini._backgroundcolor.equals("")) {
            if (!ini._backgroundcolor.equals("60|60|60")) {
                return _getcolor(ini._backgroundcolor);
            }
        }
        // Fall back to the colour of the current unit profile
        return _getcolor(common._unitprofile._getunitbackgroundcolor(common._unitprofile._getcurrentmode()));
    }

    /**
     * Lazily loads the full-screen background. It depends on _initialize having set _basepath and
     * the screen size; called before that, both sizes are 0, so the portrait file is chosen and
     * the path lacks the theme folder.
     */
    public BitmapDrawable _getbacktexture() throws Exception {
        if (Common.Not(_backgroundtexture.IsInitialized())) {
            // Skin folder on external storage first, bundled assets second
            try {
                // Landscape only when width > height, so a square screen (e.g. 800x800) gets
                // background_portrait.png.
                if (_screenwidth > _screenheight) {
                    _backgroundtexture.Initialize(Common.LoadBitmap(File.getDirRootExternal() + "/" + _basepath
                            + "/NamedViews/", "background.png").getObject());
                } else {
                    _backgroundtexture.Initialize(Common.LoadBitmap(File.getDirRootExternal() + "/" + _basepath
                            + "/NamedViews/", "background_portrait.png").getObject());
                }
                // FILL stretches the bitmap over the whole view instead of drawing it at its
                // natural size.
                _backgroundtexture.setGravity(Gravity.FILL);
            } catch (Exception e) {
                ba.setLastException(e);
                try {
                    if (_screenwidth > _screenheight) {
                        _backgroundtexture.Initialize(Common.LoadBitmap(File.getDirAssets(), "background.png")
                                .getObject());
                    } else {
                        _backgroundtexture.Initialize(Common.LoadBitmap(File.getDirAssets(),
                                "background_portrait.png").getObject());
                    }
                    _backgroundtexture.setGravity(Gravity.FILL);
                } catch (Exception e2) {
                    ba.setLastException(e2);
                    // Last resort outside any try: if blank.png is also missing from assets, the
                    // exception leaves this method uncaught.
                    _backgroundtexture.Initialize(Common.LoadBitmap(File.getDirAssets(), "blank.png").getObject());
                    if (ini._debugmode) {
                        common._logger._writelog("Failed in GetBackTexture");
                    }
                }
            }
        }
        return _backgroundtexture;
    }

    // Parses an "R|G|B" string; an empty string gives a fully transparent colour
    public ColorDrawable _getcolor(String _rgb) throws Exception {
        int blue = 60;
        ColorDrawable drawable = new ColorDrawable();
        int red;
        int green;
        try {
            // Example "10|20|30": the first "|" is at 2, giving red "10"; the last "|" is at 5,
            // giving green substring(3,5)="20" and blue "30".
            red = Bit.ParseInt(_rgb.substring(0, _rgb.indexOf("|")), 10);
            // With a single separator, e.g. "10|20", first and last index are both 2, so
            // substring(3,2) throws and the result is opaque grey.
            green = Bit.ParseInt(_rgb.substring(_rgb.indexOf("|") + 1, _rgb.lastIndexOf("|")), 10);
            blue = Bit.ParseInt(_rgb.substring(_rgb.lastIndexOf("|") + 1), 10);
        } catch (Exception e) {
            ba.setLastException(e);
            green = 60;
            red = 60;
        }
        // Only the empty string is transparent; it also fails parsing, so it becomes
        // ARGB(0,60,60,60). Any other text, even unparsable text, is fully opaque.
        int alpha = !_rgb.equals("") ? 255 : 0;
        // The second argument is the corner radius; 0 gives square corners.
        drawable.Initialize(Colors.ARGB(alpha, red, green, blue), 0);
        return drawable;
    }

    /**
     * Styles a button as a rectangular pill in place. It needs _pillpressed and _rectangle, which
     * _initialize loads. The returned string is always empty.
     */
    public String _getrectanglebut(ButtonWrapper _b) throws Exception {
        try {
            Reflection _r = new Reflection();
            _r.Target = _b.getObject();
            // Padding is 5dip left and right and 1dip top and bottom, applied through reflection
            // on the underlying Android view.
            _r.RunMethod4("setPadding",
                    new Object[]{Common.DipToCurrent(5), Common.DipToCurrent(1), Common.DipToCurrent(5),
                            Common.DipToCurrent(1)},
                    new String[]{"java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int"});
            // Text shadow with radius 2, offset 2,2, in opaque black.
            _r.RunMethod4("setShadowLayer", new Object[]{2, 2, 2, Colors.ARGB(255, 0, 0, 0)},
                    new String[]{"java.lang.float", "java.lang.float", "java.lang.float", "java.lang.int"});
            _b.setTypeface(common._buttontypeface.getObject());
            _b.setGravity(Gravity.FILL);
            StateListDrawable _statelist = new StateListDrawable();
            _statelist.Initialize();
            // Pressed is added before enabled because the state list uses the first entry whose
            // state matches; in the reverse order an enabled button would never show the pressed
            // image.
            _statelist.AddState(android.R.attr.state_pressed, _pillpressed.getObject());
            _statelist.AddState(android.R.attr.state_enabled, _rectangle.getObject());
            _b.setBackground(_statelist.getObject());
            _b.setTextColor(common._textcolor);
            // This overrides the FILL set a few lines earlier; the button ends up with centered
            // text.
            _b.setGravity(Gravity.CENTER);
            _b.setVisible(true);
        } catch (Exception e) {
            ba.setLastException(e);
            if (ini._debugmode) {
                common._logger._writelog("Failed in GetRectangleBut");
            }
        }
        return "";
    }

    /**
     * Variant of _getrectanglebut that leaves text, padding and typeface alone: transparent when
     * idle, pill image only while pressed.
     */
    public String _getrectanglecbut(ButtonWrapper _b) throws Exception {
        try {
            StateListDrawable _statelist = new StateListDrawable();
            _statelist.Initialize();
            _statelist.AddState(android.R.attr.state_pressed, _pillpressed.getObject());
            _statelist.AddState(android.R.attr.state_enabled, _transparentcolor.getObject());
            _b.setBackground(_statelist.getObject());
            _b.setVisible(true);
        } catch (Exception e) {
            ba.setLastException(e);
            if (ini._debugmode) {
                common._logger._writelog("Failed in GetRectangleCBut");
            }
        }
        return "";
    }

    // Like _getcolor, with a corner radius of half the given size
    public ColorDrawable _getroundcolor(String _rgb, int _size) throws Exception {
        int blue = 60;
        ColorDrawable drawable = new ColorDrawable();
        int red;
        int green;
        try {
            red = Bit.ParseInt(_rgb.substring(0, _rgb.indexOf("|")), 10);
            green = Bit.ParseInt(_rgb.substring(_rgb.indexOf("|") + 1, _rgb.lastIndexOf("|")), 10);
            blue = Bit.ParseInt(_rgb.substring(_rgb.lastIndexOf("|") + 1), 10);
        } catch (Exception e) {
            ba.setLastException(e);
            green = 60;
            red = 60;
        }
        int alpha = !_rgb.equals("") ? 255 : 0;
        drawable.Initialize(Colors.ARGB(alpha, red, green, blue), (int) (_size / 2.0));
        return drawable;
    }

    /**
     * Same styling as _getrectanglebut, but with the square image and its own pressed image.
     * Errors here are always logged, not only in debug mode.
     */
    public String _getsquarebut(ButtonWrapper _b) throws Exception {
        try {
            Reflection _r = new Reflection();
            _r.Target = _b.getObject();
            _r.RunMethod4("setPadding",
                    new Object[]{Common.DipToCurrent(5), Common.DipToCurrent(1), Common.DipToCurrent(5),
                            Common.DipToCurrent(1)},
                    new String[]{"java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int"});
            _r.RunMethod4("setShadowLayer", new Object[]{2, 2, 2, Colors.ARGB(255, 0, 0, 0)},
                    new String[]{"java.lang.float", "java.lang.float", "java.lang.float", "java.lang.int"});
            _b.setTypeface(common._buttontypeface.getObject());
            _b.setGravity(Gravity.FILL);
            StateListDrawable _statelist = new StateListDrawable();
            _statelist.Initialize();
            _statelist.AddState(android.R.attr.state_pressed, _squarebutpressed.getObject());
            _statelist.AddState(android.R.attr.state_enabled, _square.getObject());
            _b.setBackground(_statelist.getObject());
            _b.setTextColor(common._textcolor);
            _b.setGravity(Gravity.CENTER);
            _b.setVisible(true);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.Log("BB|118: " + Common.LastException(ba).getMessage());
        }
        return "";
    }

    /**
     * Transparent square button that shows the square pressed image only while pressed.
     */
    public String _getsquarecbut(ButtonWrapper _b) throws Exception {
        try {
            StateListDrawable _statelist = new StateListDrawable();
            _statelist.Initialize();
            _statelist.AddState(android.R.attr.state_pressed, _squarebutpressed.getObject());
            _statelist.AddState(android.R.attr.state_enabled, _transparentcolor.getObject());
            _b.setBackground(_statelist.getObject());
            _b.setVisible(true);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.Log("BB|127: " + Common.LastException(ba).getMessage());
        }
        return "";
    }

    /**
     * Lazily loads the top bar image with the same orientation rule and fallbacks as
     * _getbacktexture; the final blank.png load is likewise not guarded.
     */
    public BitmapDrawable _gettopbartexture() throws Exception {
        if (Common.Not(_topbartexture.IsInitialized())) {
            // Skin folder on external storage first, bundled assets second
            try {
                if (_screenwidth > _screenheight) {
                    _topbartexture.Initialize(Common.LoadBitmap(File.getDirRootExternal() + "/" + _basepath
                            + "/NamedViews/", "topbar.png").getObject());
                } else {
                    _topbartexture.Initialize(Common.LoadBitmap(File.getDirRootExternal() + "/" + _basepath
                            + "/NamedViews/", "topbar_portrait.png").getObject());
                }
                _topbartexture.setGravity(Gravity.FILL);
            } catch (Exception e) {
                ba.setLastException(e);
                try {
                    if (_screenwidth > _screenheight) {
                        _topbartexture.Initialize(Common.LoadBitmap(File.getDirAssets(), "topbar.png").getObject());
                    } else {
                        _topbartexture.Initialize(Common.LoadBitmap(File.getDirAssets(), "topbar_portrait.png")
                                .getObject());
                    }
                    _topbartexture.setGravity(Gravity.FILL);
                } catch (Exception e2) {
                    ba.setLastException(e2);
                    _topbartexture.Initialize(Common.LoadBitmap(File.getDirAssets(), "blank.png").getObject());
                    if (ini._debugmode) {
                        common._logger._writelog("Failed in GetTopBarTexture");
                    }
                }
            }
        }
        return _topbartexture;
    }

    /**
     * Must be the first call on an instance, because the loaders below and all other methods use
     * _basepath, the screen size and the shared pressed images set here. _height and _width arrive
     * in that order, which is the reverse of how they are stored.
     */
    public String _initialize(BA ba, int _height, int _width) throws Exception {
        innerInitialize(ba);
        // Example: theme "Dark" makes skin files resolve to <external
        // root>/ZAP/Dark/NamedViews/<name>.png.
        _basepath = "ZAP/" + ini._theme;
        if (ini._debugmode) {
            common._logger._writelog("ImageBank Start Initialize");
        }
        _screenheight = _height;
        _screenwidth = _width;
        try {
            // Each shared image tries the skin folder first. The asset fallback is not guarded, so
            // a missing bundled file makes _initialize throw and leaves the remaining images
            // unloaded.
            _square.Initialize(Common.LoadBitmap(File.getDirRootExternal() + "/" + _basepath + "/NamedViews/",
                    "square.png").getObject());
        } catch (Exception e) {
            this.ba.setLastException(e);
            _square.Initialize(Common.LoadBitmap(File.getDirAssets(), "square.png").getObject());
        }
        try {
            _rectangle.Initialize(Common.LoadBitmap(File.getDirRootExternal() + "/" + _basepath + "/NamedViews/",
                    "rectangle.png").getObject());
        } catch (Exception e) {
            this.ba.setLastException(e);
            _rectangle.Initialize(Common.LoadBitmap(File.getDirAssets(), "rectangle.png").getObject());
        }
        try {
            _pressed.Initialize(Common.LoadBitmap(File.getDirRootExternal() + "/" + _basepath + "/NamedViews/",
                    "pressed.png").getObject());
        } catch (Exception e) {
            this.ba.setLastException(e);
            _pressed.Initialize(Common.LoadBitmap(File.getDirAssets(), "pressed.png").getObject());
        }
        try {
            _squarebutpressed.Initialize(Common.LoadBitmap(File.getDirRootExternal() + "/" + _basepath
                    + "/NamedViews/", "square_but_pressed.png").getObject());
        } catch (Exception e) {
            this.ba.setLastException(e);
            _squarebutpressed.Initialize(Common.LoadBitmap(File.getDirAssets(), "square_but_pressed.png")
                    .getObject());
        }
        try {
            _pillpressed.Initialize(Common.LoadBitmap(File.getDirRootExternal() + "/" + _basepath + "/NamedViews/",
                    "pill_pressed.png").getObject());
        } catch (Exception e) {
            this.ba.setLastException(e);
            _pillpressed.Initialize(Common.LoadBitmap(File.getDirAssets(), "pill_pressed.png").getObject());
        }
        // The transparent colour is created last; every helper that uses it assumes _initialize
        // has finished.
        _transparentcolor.Initialize(Colors.ARGB(0, 0, 0, 0), 0);
        if (ini._debugmode) {
            common._logger._writelog("ImageBank Initialized");
        }
        return "";
    }

    /**
     * Gives a button a state-list background chosen by name, matched case-insensitively. Returns
     * early, doing nothing, if the button was never initialized.
     */
    public String _buttonbackground(ButtonWrapper _b, String _bname) throws Exception {
        boolean _failed = false;
        if (ini._debugmode) {
            common._logger._writelog("Loading ButtonImage " + _bname);
        }
        if (!_b.IsInitialized()) {
            return "";
        }
        StateListDrawable _statelist = new StateListDrawable();
        _statelist.Initialize();
        try {
            // "BLANK" (any case) means a text-style button: padding, shadow, typeface and text
            // colour are applied, and the image shows only while pressed.
            if (_bname.toUpperCase().equals("BLANK")) {
                Reflection _r = new Reflection();
                _r.Target = _b.getObject();
                _r.RunMethod4("setPadding",
                        new Object[]{Common.DipToCurrent(5), Common.DipToCurrent(1), Common.DipToCurrent(5),
                                Common.DipToCurrent(1)},
                        new String[]{"java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int"});
                _r.RunMethod4("setShadowLayer", new Object[]{2, 2, 2, Colors.ARGB(255, 0, 0, 0)},
                        new String[]{"java.lang.float", "java.lang.float", "java.lang.float", "java.lang.int"});
                _b.setTypeface(common._buttontypeface.getObject());
                _b.setGravity(Gravity.FILL);
                _statelist.AddState(android.R.attr.state_pressed, _pressed.getObject());
                _statelist.AddState(android.R.attr.state_enabled, _transparentcolor.getObject());
                _b.setTextColor(common._textcolor);
                _b.setGravity(Gravity.CENTER);
                _b.setBackground(_statelist.getObject());
                _b.setVisible(true);
                return "";
            }
        } catch (Exception e) {
            ba.setLastException(e);
            if (ini._debugmode) {
                common._logger._writelog("Error on " + _bname);
            }
            return "";
        }
        // A fresh local drawable is the default, so an unlisted name is loaded from disk on every
        // call and never cached.
        _b.setGravity(Gravity.FILL);
        BitmapDrawable _d = new BitmapDrawable();
        // switchObjectToInt returns the index of the first matching string, or -1 for no match,
        // which goes to the default branch.
        switch (BA.switchObjectToInt(_bname.toUpperCase(), "UP", "VOLUME UP", "CHANNEL UP", "DOWN", "VOLUME DOWN",
                "CHANNEL DOWN", "LEFT", "RIGHT", "EXIT", "MUTE", "EJECT", "PREVIOUS CHAPTER", "REVERSE", "REPLAY",
                "PAUSE", "PLAY", "STOP", "SKIP", "FORWARD", "NEXT CHAPTER", "RECORD", "CLOSE", "KEYPAD", "DEVICES",
                "DIGIT")) {
            case 0:
            case 1:
            case 2:
                _d = _up;
                // The volume and channel aliases share the up image; the name is rewritten so that
                // the file read is up.png. Other names keep the caller's original spelling as the
                // file name.
                _bname = "up";
                break;
            case 3:
            case 4:
            case 5:
                _d = _down;
                _bname = "down";
                break;
            case 6:
                _d = _left;
                break;
            case 7:
                _d = _right;
                break;
            case 8:
                _d = _exit;
                break;
            case 9:
                _d = _mute;
                break;
            case 10:
                _d = _eject;
                break;
            case 11:
                _d = _previouschapter;
                break;
            case 12:
                _d = _reverse;
                break;
            case 13:
                _d = _replay;
                break;
            case 14:
                _d = _pause;
                break;
            case 15:
                _d = _play;
                break;
            case 16:
                _d = _stop;
                break;
            case 17:
                _d = _skip;
                break;
            case 18:
                _d = _forward;
                break;
            case 19:
                _d = _nextchapter;
                break;
            case 20:
                _d = _record;
                break;
            case 21:
                _d = _close;
                break;
            case 22:
                _d = _keypad;
                break;
            case 23:
                _d = _devices;
                break;
            case 24:
                _d = _digit;
                break;
            default:
                break;
        }
        // Load once into the cached drawable: skin folder first, then bundled assets
        if (Common.Not(_d.IsInitialized())) {
            try {
                _d.Initialize(Common.LoadBitmapSample(File.getDirRootExternal() + "/" + _basepath + "/NamedViews/",
                        _bname + ".png", _b.getWidth(), _b.getHeight()).getObject());
            } catch (Exception e) {
                ba.setLastException(e);
                try {
                    _d.Initialize(Common.LoadBitmapSample(File.getDirAssets(), _bname + ".png", _b.getWidth(),
                            _b.getHeight()).getObject());
                } catch (Exception e2) {
                    ba.setLastException(e2);
                    // _failed is only set when both locations fail; a cached image already loaded
                    // skips this block and leaves _failed false.
                    _failed = true;
                }
            }
        }
        try {
            _statelist.AddState(android.R.attr.state_pressed, _pressed.getObject());
            if (_failed) {
                // A missing image falls back to the transparent layer, so the button still reacts
                // visually to presses through the shared pressed image.
                _statelist.AddState(android.R.attr.state_enabled, _transparentcolor.getObject());
            } else {
                _statelist.AddState(android.R.attr.state_enabled, _d.getObject());
            }
            _b.setBackground(_statelist.getObject());
            _b.setVisible(true);
            // Gravity goes FILL before the image is applied and CENTER after, so the final state
            // is centered text.
            _b.setGravity(Gravity.CENTER);
        } catch (Exception e) {
            ba.setLastException(e);
            if (ini._debugmode) {
                common._logger._writelog("Failed to load " + _bname);
            }
        }
        return "";
    }

    /**
     * Sets an image view's background by name, with name matching and caching like
     * _buttonbackground. An uninitialized view returns without changes.
     */
    public String _imageviewbackground(ImageViewWrapper _iv, String _bname) throws Exception {
        if (!_iv.IsInitialized()) {
            return "";
        }
        BitmapDrawable _d = new BitmapDrawable();
        // "5STAR" is cached in _fivestar and "ROSE" in _rose. File names use the caller's original
        // spelling.
        switch (BA.switchObjectToInt(_bname.toUpperCase(), "5STAR", "IRGLOW", "ROSE", "VOLUME", "TOGGLE1", "TOGGLE2",
                "TRASH", "TSLOGO", "BAR", "BORDER_TOP", "BORDER_LEFT", "BORDER_RIGHT", "UPPERLEFT", "UPPERRIGHT")) {
            case 0:
                _d = _fivestar;
                break;
            case 1:
                _d = _irglow;
                break;
            case 2:
                _d = _rose;
                break;
            case 3:
                _d = _volume;
                break;
            case 4:
                _d = _toggle1;
                break;
            case 5:
                _d = _toggle2;
                break;
            case 6:
                _d = _trash;
                break;
            case 7:
                _d = _tslogo;
                break;
            case 8:
                _d = _bar;
                break;
            case 9:
                _d = _bordertop;
                break;
            case 10:
                _d = _borderleft;
                break;
            case 11:
                _d = _borderright;
                break;
            case 12:
                _d = _upperleft;
                break;
            case 13:
                _d = _upperright;
                break;
            default:
                break;
        }
        // Loaded at roughly the view's current size and cached in the field chosen above; unlisted
        // names use a local drawable and are not cached.
        if (Common.Not(_d.IsInitialized())) {
            try {
                _d.Initialize(Common.LoadBitmapSample(File.getDirRootExternal() + "/" + _basepath + "/NamedViews/",
                        _bname + ".png", _iv.getWidth(), _iv.getHeight()).getObject());
            } catch (Exception e) {
                ba.setLastException(e);
                try {
                    _d.Initialize(Common.LoadBitmapSample(File.getDirAssets(), _bname + ".png", _iv.getWidth(),
                            _iv.getHeight()).getObject());
                } catch (Exception e2) {
                    ba.setLastException(e2);
                    // When both locations fail, _d stays uninitialized and the code still goes on
                    // to set the background below.
                    if (ini._debugmode) {
                        common._logger._writelog("Failed on " + _bname);
                    }
                }
            }
        }
        try {
            _iv.setBackground(_d.getObject());
            _iv.setVisible(true);
        } catch (Exception e) {
            ba.setLastException(e);
            if (ini._debugmode) {
                common._logger._writelog("Failed to set IV background: " + _bname);
            }
        }
        return "";
    }

    /**
     * Builds a two-image toggle: <name>.png is the normal state and <name>_dn.png the pressed
     * state. Only NEXTFP and PREVFP have cached fields; any other name loads both files on every
     * call.
     */
    public String _togglebutton(ButtonWrapper _b, String _bname) throws Exception {
        StateListDrawable _statelist = new StateListDrawable();
        _statelist.Initialize();
        BitmapDrawable _dup = new BitmapDrawable();
        BitmapDrawable _dpressed = new BitmapDrawable();
        switch (BA.switchObjectToInt(_bname.toUpperCase(), "NEXTFP", "PREVFP")) {
            case 0:
                _dup = _nextfp;
                _dpressed = _nextfpdown;
                break;
            case 1:
                _dup = _prevfp;
                _dpressed = _prevfpdown;
                break;
            default:
                break;
        }
        if (Common.Not(_dup.IsInitialized())) {
            try {
                _dup.Initialize(Common.LoadBitmapSample(File.getDirRootExternal() + "/" + _basepath + "/NamedViews/",
                        _bname + ".png", _b.getWidth(), _b.getHeight()).getObject());
            } catch (Exception e13) {
                ba.setLastException(e13);
                try {
                    _dup.Initialize(Common.LoadBitmapSample(File.getDirAssets(), _bname + ".png", _b.getWidth(),
                            _b.getHeight()).getObject());
                } catch (Exception e16) {
                    ba.setLastException(e16);
                    // The normal image's last fallback is blank.png from assets, and that load is
                    // not guarded.
                    _dup.Initialize(Common.LoadBitmap(File.getDirAssets(), "blank.png").getObject());
                    if (ini._debugmode) {
                        common._logger._writelog("Failed on UP " + _bname);
                    }
                }
            }
        }
        // The pressed image sits next to the normal one with a "_dn" suffix
        if (Common.Not(_dpressed.IsInitialized())) {
            try {
                _dpressed.Initialize(Common.LoadBitmapSample(File.getDirRootExternal() + "/" + _basepath
                        + "/NamedViews/", _bname + "_dn.png", _b.getWidth(), _b.getHeight()).getObject());
            } catch (Exception e30) {
                ba.setLastException(e30);
                try {
                    _dpressed.Initialize(Common.LoadBitmapSample(File.getDirAssets(), _bname + "_dn.png",
                            _b.getWidth(), _b.getHeight()).getObject());
                } catch (Exception e33) {
                    ba.setLastException(e33);
                    if (ini._debugmode) {
                        common._logger._writelog("Failed on DOWN " + _bname);
                    }
                }
            }
        }
        // If no _dn image could be loaded, the shared pressed image from _initialize is used
        // instead.
        if (_dpressed.IsInitialized()) {
            _statelist.AddState(android.R.attr.state_pressed, _dpressed.getObject());
        } else {
            _statelist.AddState(android.R.attr.state_pressed, _pressed.getObject());
        }
        _statelist.AddState(android.R.attr.state_enabled, _dup.getObject());
        // Unlike the other button helpers, this leaves gravity at FILL and does not change
        // visibility.
        _b.setGravity(Gravity.FILL);
        _b.setBackground(_statelist.getObject());
        return "";
    }

    /**
     * Records the sender, then reports SubNotFound for every name, so no sub is run through this
     * delegate.
     */
    @Override
    public Object callSub(String s, Object o, Object[] os) throws Exception {
        BA.senderHolder.set(o);
        return BA.SubDelegator.SubNotFound;
    }
}
