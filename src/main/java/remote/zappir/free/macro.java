/*
 * Holds a macro as an ordered list of IR steps kept in six parallel lists, and converts between
 * those lists and the macro text "{remote|command|extra}code[duration]…". _initialize parses the
 * text into the lists. The add, set, move and remove methods change every list at the same index,
 * so the lists always stay the same length. _getmacrostring writes the text back from the blocks
 * and durations, and _getircodeat looks up a step's code in the unit profile and expands it with
 * _repeatcode. _initialize must be called before any other method, since it is what creates the
 * lists through class_globals; the add, set and move methods refuse edits that would put a step
 * after an app, keyboard or numpad step.
 */
package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

public class macro extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Method table shared by all instances; it is loaded from the class the first time any
     * instance initializes and reused afterwards.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    // Parallel lists: one entry per macro step
    public List _descriptions = null;
    /**
     * Remote number of each step; every path that adds or sets a step stores 0 as 10.
     */
    public List _remotes = null;
    /**
     * Command name of each step; it may also be "RUNAPP:<app>", "SHOW KEYBOARD" or "SHOW NUMPAD".
     */
    public List _commands = null;
    /**
     * Duration of each step in ms; _initialize uses 100 when the step text has none.
     */
    public List _durations = null;
    /**
     * The "{remote|command|extra}" block of each step, without the code that follows it in the
     * macro text.
     */
    public List _encodedcommands = null;
    /**
     * Extra of each step as text; "00" means none, and _initialize replaces "00" with the unit's
     * repeat count, which _getircodeat then reads as the number of sends.
     */
    public List _extras = null;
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
     * Creates the BA once per instance and fills the shared method table on first use. It then
     * runs _class_globals, which creates the six lists: by reflection in shell mode, or as a
     * raised event otherwise.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "remote.zappir.free.macro");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", macro.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Appends one step to all six lists; when the last step is a RUNAPP, SHOW KEYBOARD or
     * SHOW NUMPAD step nothing is added and the caller is not told.
     */
    public String _addstep(int remote, String command, int duration, String extra) throws Exception {
        // Nothing may follow a step that leaves the remote screen
        if (_commands.getSize() > 0) {
            String lastCommand = BA.ObjectToString(_commands.Get(_commands.getSize() - 1));
            if (lastCommand.startsWith("RUNAPP") || lastCommand.equals("SHOW KEYBOARD") || lastCommand.equals("SHOW NUMPAD")) {
                return "";
            }
        }
        // Every path maps remote 0 to 10, so 0 is never stored.
        if (remote == 0) {
            remote = 10;
        }
        String encoded;
        String description;
        // For example, "RUNAPP:X" gives the block "{1|RUNAPP:X|00}" and the description "Run App
        // X"; the block always names remote 1, while _remotes keeps the given remote.
        if (command.startsWith("RUNAPP:")) {
            encoded = "{1|" + command + "|00}";
            description = "Run App " + command.substring(command.indexOf(":") + 1);
        } else {
            // Only the profile entry up to its first "}" is kept, with its last field replaced by
            // extra; for example, "{3|UP|00}…" with extra "05" becomes "{3|UP|05}".
            String code = common._unitprofile.getCommand(remote, command);
            String block = code.substring(0, code.indexOf("}") + 1);
            encoded = block.substring(0, block.lastIndexOf("|") + 1) + extra + "}";
            code.substring(code.indexOf("}") + 1);
            String remoteName = common._unitprofile._getunitcaption(remote);
            // NumberFormat2 writes the duration with no decimals and no grouping, so 1500 gives
            // "Name: UP: 1500 ms", with "|05" added when extra is not "00".
            description = remoteName + ": " + command + ": " + Common.NumberFormat2(duration, 1, 0, 0, false) + " ms";
            if (!extra.equals("00")) {
                description = description + "|" + extra;
            }
        }
        // All six lists are appended together, so one index addresses the same step in each.
        _durations.Add(duration);
        _encodedcommands.Add(encoded);
        _remotes.Add(remote);
        _commands.Add(command);
        _descriptions.Add(description);
        _extras.Add(extra);
        return "";
    }

    // Rebuilds a hex IR code so that its burst sequence is sent the given number of times
    public String _repeatcode(String code, int repeats) throws Exception {
        String result = code.trim();
        // Codes shorter than 20 characters, or not starting with "0000", come back trimmed but
        // otherwise unchanged.
        if (result.length() >= 20) {
            if (!Common.Not(result.startsWith("0000"))) {
                // When the last space-separated word is longer than four characters, everything
                // after its first four characters is dropped; a code with no space skips this
                // step.
                if ((result.contains(" ") ? result.substring(result.lastIndexOf(" ")) : "").length() > 4) {
                    result = result.substring(0, result.lastIndexOf(" ") + 5);
                }
                String repeatPart = "";
                // The first 19 characters form the header: four 4-digit hex words separated by
                // spaces, the third being the count of pairs sent once and the fourth the count of
                // pairs that repeat.
                String head = result.substring(0, 19);
                String carrier = head.substring(5, 9);
                String header = head.substring(0, 5) + carrier + head.substring(9);
                String onceCountHex = result.substring(10, 14);
                String repeatCountHex = result.substring(15, 19);
                if (repeatCountHex.equals("0000")) {
                    repeatPart = "";
                }
                // Each pair takes 10 characters (a space and a 4-digit word, twice), so onceCount
                // pairs span onceCount*10 characters after the header.
                int onceCount = Bit.ParseInt(onceCountHex, 16);
                String oncePart;
                // With no repeat section the whole body is the once part. Its last word is lowered
                // to hex 0900 when above that, or else to 0400 when above 0400; the other branch
                // caps the repeat part the same way.
                if (repeatCountHex.equals("0000")) {
                    oncePart = result.substring(19);
                    String lastGap = oncePart.substring(oncePart.length() - 4);
                    if (Bit.ParseInt(lastGap, 16) > Bit.ParseInt("0900", 16)) {
                        oncePart = oncePart.substring(0, oncePart.length() - 4) + "0900";
                    } else {
                        if (Bit.ParseInt(lastGap, 16) > Bit.ParseInt("0400", 16)) {
                            oncePart = oncePart.substring(0, oncePart.length() - 4) + "0400";
                        }
                    }
                } else {
                    // With a repeat section, the body splits at onceCount*10 characters into the
                    // once part and the repeat part.
                    oncePart = result.substring(19, onceCount * 10 + 19);
                    repeatPart = result.substring(onceCount * 10 + 19);
                    String lastGap = repeatPart.substring(repeatPart.length() - 4);
                    if (Bit.ParseInt(lastGap, 16) > Bit.ParseInt("0900", 16)) {
                        repeatPart = repeatPart.substring(0, repeatPart.length() - 4) + "0900";
                    } else {
                        if (Bit.ParseInt(lastGap, 16) > Bit.ParseInt("0400", 16)) {
                            repeatPart = repeatPart.substring(0, repeatPart.length() - 4) + "0400";
                        }
                    }
                }
                String countHex;
                // With no repeat section the once part is reused as the repeat part, and one copy
                // counts as already sent. For example, once 0002 and repeats 3 give repeats 2 and
                // a count of 2*2+2 = 6, written "0006".
                if (repeatPart.equals("")) {
                    repeats--;
                    countHex = Bit.ToHexString(Bit.ParseInt(onceCountHex, 16) * repeats + onceCount);
                    repeatPart = oncePart;
                } else {
                    // For example, once 1, repeat 2 and repeats 3 give a count of 2*3+1 = 7,
                    // written "0007".
                    countHex = Bit.ToHexString(Bit.ParseInt(repeatCountHex, 16) * repeats + onceCount);
                }
                // Counts above FFFF have five hex digits, and _padhex turns them into "0000".
                String paddedCount = _padhex(countHex);
                // When repeats is 1 here the two parts are simply joined; after the decrement above
                // (a request for 2) the header counts both copies as repeat pairs, as below.
                if (repeats == 1) {
                    if (repeatCountHex.equals("0000")) {
                        header = header.substring(0, 9) + " 0000 " + paddedCount;
                    }
                    result = header + oncePart + repeatPart;
                    if (!_isvalidcode(result)) {
                        result = "Error";
                    }
                } else {
                    // The rebuilt header has a zero once count and puts every pair in the repeat
                    // count. In the "0006" example the body is the once part plus two copies, six
                    // pairs in all.
                    String prefix = header.substring(0, 9) + " 0000 " + paddedCount;
                    result = prefix + oncePart;
                    // With repeats 0 (a request for 1 with no repeat section), only the once part
                    // follows the header, now counted as repeat pairs.
                    if (repeats > 0) {
                        int last = repeats - 1;
                        for (int n = 0; n <= last; n++) {
                            result = result + repeatPart;
                        }
                    }
                    // The result must be 19 header characters plus whole 10-character pairs;
                    // anything else becomes "Error".
                    if (!_isvalidcode(result)) {
                        result = "Error";
                    }
                }
            }
        }
        return result;
    }

    public String _setstep(int index, int remote, String command, int duration, String extra)
            throws Exception {
        // A step may become RUNAPP, SHOW KEYBOARD or SHOW NUMPAD only at the last index; other
        // commands may be set anywhere. In any other case the method returns without touching a
        // list.
        if (index >= _commands.getSize() - 1
                || !command.contains("RUNAPP") && !command.contains("SHOW KEYBOARD") && !command.contains("SHOW NUMPAD")) {
            if (remote == 0) {
                remote = 10;
            }
            String encoded;
            String description;
            if (command.startsWith("RUNAPP:")) {
                encoded = "{1|" + command + "|00}";
                description = "Run App " + command.substring(command.indexOf(":") + 1);
            } else {
                // Builds the block and the description the same way as _addstep.
                String code = common._unitprofile.getCommand(remote, command);
                String block = code.substring(0, code.indexOf("}") + 1);
                encoded = block.substring(0, block.lastIndexOf("|") + 1) + extra + "}";
                code.substring(code.indexOf("}") + 1);
                String remoteName = common._unitprofile._getunitcaption(remote);
                description = remoteName + ": " + command + ": " + Common.NumberFormat2(duration, 1, 0, 0, false) + " ms";
                if (!extra.equals("00")) {
                    description = description + "|" + extra;
                }
            }
            // Each list is overwritten at the same index, so the step stays aligned across all six
            // lists.
            _durations.Set(index, duration);
            _encodedcommands.Set(index, encoded);
            _remotes.Set(index, remote);
            _commands.Set(index, command);
            _descriptions.Set(index, description);
            _extras.Set(index, extra);
        }
        return "";
    }

    /**
     * Called from innerInitialize; it replaces all six lists with new, empty ones.
     */
    public String _class_globals() throws Exception {
        _descriptions = new List();
        _remotes = new List();
        _commands = new List();
        _durations = new List();
        _encodedcommands = new List();
        _extras = new List();
        return "";
    }

    /**
     * An empty list gives 0; an index the list rejects falls back to the last step's duration.
     */
    public int _getduration(int index) throws Exception {
        int duration;
        if (_durations.getSize() == 0) {
            duration = 0;
        } else {
            try {
                duration = (int) BA.ObjectToNumber(_durations.Get(index));
            } catch (Exception e) {
                ba.setLastException(e);
                duration = (int) BA.ObjectToNumber(_durations.Get(_durations.getSize() - 1));
            }
        }
        return duration;
    }

    /**
     * Returns the field itself, so changes made through the result change the macro.
     */
    public List _getdurations() throws Exception {
        return _durations;
    }

    /**
     * A failing lookup, such as an index out of range, returns -1; a stored 0 reads as 10.
     */
    public int _getremote(int index) throws Exception {
        int remote;
        try {
            remote = (int) BA.ObjectToNumber(_remotes.Get(index));
            if (remote == 0) {
                remote = 10;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            remote = -1;
        }
        return remote;
    }

    public List _getremotes() throws Exception {
        return _remotes;
    }

    /**
     * A failing lookup gives "" instead of an exception, as in the other single-step getters.
     */
    public String _getcommand(int index) throws Exception {
        String command;
        try {
            command = BA.ObjectToString(_commands.Get(index));
        } catch (Exception e) {
            ba.setLastException(e);
            command = "";
        }
        return command;
    }

    public List _getcommands() throws Exception {
        return _commands;
    }

    public String _getencodedcommand(int index) throws Exception {
        String encoded;
        try {
            encoded = BA.ObjectToString(_encodedcommands.Get(index));
        } catch (Exception e) {
            ba.setLastException(e);
            encoded = "";
        }
        return encoded;
    }

    public List _getencodedcommands() throws Exception {
        return _encodedcommands;
    }

    public String _getdescription(int index) throws Exception {
        String description;
        try {
            description = BA.ObjectToString(_descriptions.Get(index));
        } catch (Exception e) {
            ba.setLastException(e);
            description = "";
        }
        return description;
    }

    public List _getdescriptions() throws Exception {
        return _descriptions;
    }

    /**
     * Writes the text that _initialize reads. For example, two steps give
     * "{3|UP|05}[250]{3|DOWN|00}[100]".
     */
    public String _getmacrostring() throws Exception {
        String macroText;
        if (_encodedcommands.getSize() == 0) {
            macroText = "";
        } else if (_encodedcommands.getSize() == 1
                && _durations.Get(0).equals(100)) {
            // A lone 100 ms step is written as its block alone, since _initialize restores 100
            // when "[duration]" is absent. equals(100) compares with a boxed Integer, matching the
            // int durations the add and set methods store.
            macroText = BA.ObjectToString(_encodedcommands.Get(0));
        } else {
            int last = _encodedcommands.getSize() - 1;
            macroText = "";
            for (int n = 0; n <= last; n++) {
                macroText = macroText + BA.ObjectToString(_encodedcommands.Get(n)) + "["
                        + BA.ObjectToString(_durations.Get(n)) + "]";
            }
        }
        return macroText;
    }

    /**
     * Extras are parsed as decimal, so "05" gives 5 and "00" gives 0; text that does not parse
     * gives 0.
     */
    public int _getextra(int index) throws Exception {
        int extra;
        try {
            extra = Bit.ParseInt(BA.ObjectToString(_extras.Get(index)), 10);
        } catch (Exception e) {
            ba.setLastException(e);
            extra = 0;
        }
        return extra;
    }

    /**
     * Counts steps by the command list, which is always as long as the other lists.
     */
    public int _getsize() throws Exception {
        int size;
        try {
            size = _commands.getSize();
        } catch (Exception e) {
            ba.setLastException(e);
            size = 0;
        }
        return size;
    }

    /**
     * Out-of-range indexes give "".
     */
    public String _getircodeat(int index) throws Exception {
        String code;
        if (index >= 0 && index <= _remotes.getSize() - 1) {
            int remote = (int) BA.ObjectToNumber(_remotes.Get(index));
            int repeats = _getextra(index);
            code = BA.ObjectToString(_commands.Get(index));
            // For app, keyboard, numpad, keypad and jump steps, the command name itself is
            // returned instead of an IR code.
            if (!code.contains("RUNAPP") && !code.equals("SHOW KEYBOARD") && !code.equals("SHOW NUMPAD")
                    && !code.equals("SHOW KEYPAD") && !code.equals("JUMP TO REMOTE")) {
                code = common._unitprofile._getprofiletext(remote, code);
                // of a main and an alternate code "A* B" the main one is sent; a chained code
                // "code[ms]code" is sent as stored
                if (code.contains("*")) {
                    code = code.substring(0, code.indexOf("*")).trim();
                }
                if (!code.contains("[")) {
                    // The step's extra is the number of times the burst sequence is sent.
                    code = _repeatcode(code, repeats);
                }
            }
        } else {
            code = "";
        }
        return code;
    }

    /**
     * Builds the lists, then parses macroText one step at a time; text not starting with "{" gives
     * an empty macro.
     */
    public String _initialize(BA ba, String macroText) throws Exception {
        innerInitialize(ba);
        _descriptions.Initialize();
        _remotes.Initialize();
        _commands.Initialize();
        _durations.Initialize();
        _encodedcommands.Initialize();
        _extras.Initialize();
        _remotes.Clear();
        _commands.Clear();
        _durations.Clear();
        _encodedcommands.Clear();
        _extras.Clear();
        int more = 1;
        // Each "^" in the text is read as "*".
        String rest = macroText.replace("^", "*");
        // Each step has the form {remote|command|extra}code[duration]
        while (more != 0) {
            if (rest.startsWith("{")) {
                // A remote field that is not a decimal number becomes -1.
                String remoteText = rest.substring(1, rest.indexOf("|"));
                int remote;
                try {
                    remote = Bit.ParseInt(remoteText, 10);
                } catch (Exception e) {
                    this.ba.setLastException(e);
                    remote = -1;
                }
                if (remote == 0) {
                    remote = 10;
                }
                // block runs to the first "}", so command is its second field and extra its last;
                // for example, "{3|UP|05}" gives command "UP" and extra "05".
                String block = rest.substring(0, rest.indexOf("}") + 1);
                String afterRemote = block.substring(block.indexOf("|") + 1);
                String command = afterRemote.substring(0, afterRemote.indexOf("|"));
                String extra = block.substring(block.lastIndexOf("|") + 1, block.indexOf("}"));
                String body = rest.substring(rest.indexOf("}") + 1);
                // The body runs up to the next "{". A step with no body, as in "{…}{…}", gets the
                // body "0000", which later becomes "0000[100]".
                if (body.contains("{")) {
                    if (body.indexOf("{") == 0) {
                        body = "0000" + body;
                    }
                    String current = body.substring(0, body.indexOf("{"));
                    rest = body.substring(body.indexOf("{"));
                    body = current;
                } else {
                    // The last step takes everything left as its body and ends the loop.
                    more = 0;
                    rest = body;
                }
                // A three-digit numeric command is resolved from its code text; the found block
                // replaces the parsed one, the name is read after its first "|"
                // ("{3|POWER|00}" gives "POWER"), and extra is reset to 00.
                if (command.length() == 3) {
                    if (Common.IsNumber(command)) {
                        if (body.contains("[")) {
                            block = common._unitprofile._findcommand(remote, body.substring(0, body.indexOf("[")));
                        } else {
                            block = common._unitprofile._findcommand(remote, body);
                        }
                        String found = block.substring(block.indexOf("|") + 1);
                        command = found.substring(0, found.indexOf("|"));
                        extra = "00";
                    }
                }
                // A body without a trailing "]" gets a 100 ms duration, and a duration that is not
                // a decimal number also becomes 100.
                if (Common.Not(body.endsWith("]"))) {
                    body = body + "[100]";
                }
                int duration;
                try {
                    duration = Bit.ParseInt(body.substring(body.lastIndexOf("[") + 1, body.lastIndexOf("]")), 10);
                } catch (Exception e) {
                    this.ba.setLastException(e);
                    duration = 100;
                }
                _durations.Add(duration);
                String remoteName = common._unitprofile._getunitcaption(remote);
                String description = remoteName + ": " + command + ": " + Common.NumberFormat2(duration, 1, 0, 0, false) + " ms";
                // The description shows an extra other than "00"; an extra of "00" is replaced in
                // the list by the unit's repeat count, while the block keeps "00".
                if (!extra.equals("00")) {
                    description = description + "|" + extra;
                } else {
                    extra = Common.NumberFormat(common._unitprofile._getunitrepeats(remote), 1, 0);
                }
                body.substring(0, body.lastIndexOf("["));
                // Only the block is stored; the code body after it is not kept in the lists.
                _encodedcommands.Add(block);
                _remotes.Add(remote);
                _commands.Add(command);
                _descriptions.Add(description);
                _extras.Add(extra);
                continue;
            }
            more = 0;
        }
        return "";
    }

    /**
     * Left-pads a hex string of one to three digits to four, for example "6" to "0006"; an empty
     * string or one longer than four digits becomes "0000".
     */
    public String _padhex(String hex) throws Exception {
        if (hex.length() != 4) {
            if (hex.length() == 3) {
                hex = "0" + hex;
            } else if (hex.length() == 2) {
                hex = "00" + hex;
            } else if (hex.length() == 1) {
                hex = "000" + hex;
            } else {
                hex = "0000";
            }
        }
        return hex;
    }

    /**
     * Swaps a step with the next one. Nothing happens for the last step, or when the next step is
     * an app, keyboard or numpad step, so such a step is never moved up by moving its neighbour
     * down.
     */
    public String _movedown(int index) throws Exception {
        if (index <= _commands.getSize() - 2) {
            String nextCommand = BA.ObjectToString(_commands.Get(index + 1));
            if (!nextCommand.startsWith("RUNAPP") && !nextCommand.equals("SHOW KEYBOARD") && !nextCommand.equals("SHOW NUMPAD")) {
                String command = BA.ObjectToString(_commands.Get(index));
                // Each list is changed by a remove and then an insert at index+1, so all six lists
                // stay aligned.
                _commands.RemoveAt(index);
                _commands.InsertAt(index + 1, command);
                String encoded = BA.ObjectToString(_encodedcommands.Get(index));
                _encodedcommands.RemoveAt(index);
                _encodedcommands.InsertAt(index + 1, encoded);
                int duration = (int) BA.ObjectToNumber(_durations.Get(index));
                _durations.RemoveAt(index);
                _durations.InsertAt(index + 1, duration);
                int remote = (int) BA.ObjectToNumber(_remotes.Get(index));
                _remotes.RemoveAt(index);
                _remotes.InsertAt(index + 1, remote);
                String description = BA.ObjectToString(_descriptions.Get(index));
                _descriptions.RemoveAt(index);
                _descriptions.InsertAt(index + 1, description);
                String extra = BA.ObjectToString(_extras.Get(index));
                _extras.RemoveAt(index);
                _extras.InsertAt(index + 1, extra);
            }
        }
        return "";
    }

    /**
     * Only the step being moved is checked, so an app, keyboard or numpad step stays in place; the
     * index must be at least 1 for the insert at index-1.
     */
    public String _moveup(int index) throws Exception {
        String command = BA.ObjectToString(_commands.Get(index));
        if (!command.startsWith("RUNAPP") && !command.equals("SHOW KEYBOARD") && !command.equals("SHOW NUMPAD")) {
            _commands.RemoveAt(index);
            _commands.InsertAt(index - 1, command);
            String encoded = BA.ObjectToString(_encodedcommands.Get(index));
            _encodedcommands.RemoveAt(index);
            _encodedcommands.InsertAt(index - 1, encoded);
            int duration = (int) BA.ObjectToNumber(_durations.Get(index));
            _durations.RemoveAt(index);
            _durations.InsertAt(index - 1, duration);
            int remote = (int) BA.ObjectToNumber(_remotes.Get(index));
            _remotes.RemoveAt(index);
            _remotes.InsertAt(index - 1, remote);
            String description = BA.ObjectToString(_descriptions.Get(index));
            _descriptions.RemoveAt(index);
            _descriptions.InsertAt(index - 1, description);
            String extra = BA.ObjectToString(_extras.Get(index));
            _extras.RemoveAt(index);
            _extras.InsertAt(index - 1, extra);
        }
        return "";
    }

    // Drops all steps of the given remote and renumbers the steps of the remotes after it
    public String _removeremote(int remote) throws Exception {
        // Steps are visited from last to first, so a removal never shifts an index still to be
        // visited.
        int size = _encodedcommands.getSize();
        int last = size - 1;
        for (int n = 0; n <= last; n++) {
            int index = size - n - 1;
            int stepRemote = (int) BA.ObjectToNumber(_remotes.Get(index));
            if (stepRemote == remote) {
                _encodedcommands.RemoveAt(index);
                _commands.RemoveAt(index);
                _durations.RemoveAt(index);
                _remotes.RemoveAt(index);
                _descriptions.RemoveAt(index);
                _extras.RemoveAt(index);
            } else if (stepRemote > remote) {
                String encoded = BA.ObjectToString(_encodedcommands.Get(index));
                stepRemote--;
                // Everything from the first "|" is kept, e.g. "{5|UP|00}" becomes
                // "{4|UP|00}" when remote 3 is removed.
                String renumbered = "{" + Common.NumberFormat(stepRemote, 1, 0) + encoded.substring(encoded.indexOf("|"));
                _encodedcommands.Set(index, renumbered);
                _remotes.Set(index, stepRemote);
            }
        }
        return "";
    }

    /**
     * A negative index removes the last step; on an empty macro that index is -1 and nothing is
     * removed.
     */
    public String _removestep(int index) throws Exception {
        if (index < 0) {
            index = _encodedcommands.getSize() - 1;
        }
        if (index >= 0) {
            _encodedcommands.RemoveAt(index);
            _commands.RemoveAt(index);
            _durations.RemoveAt(index);
            _remotes.RemoveAt(index);
            _descriptions.RemoveAt(index);
            _extras.RemoveAt(index);
        }
        return "";
    }

    /**
     * Only the command list changes. The text after the last "}" is kept, so "{3|UP|00}UP" becomes
     * "UP", and text without a "}" is stored as it is.
     */
    public String _setcommand(String command, int index) throws Exception {
        String name = command.contains("}") ? command.substring(command.lastIndexOf("}") + 1) : command;
        _commands.Set(index, name);
        return "";
    }

    /**
     * An index the list rejects leaves the durations unchanged and records the exception.
     */
    public String _setduration(int index, int duration) throws Exception {
        try {
            _durations.Set(index, duration);
        } catch (Exception e) {
            ba.setLastException(e);
        }
        return "";
    }

    /**
     * A valid code is 19 header characters plus whole 10-character pairs; for example, 19 + 2*10 =
     * 39, and 39 + 1 = 40 is a multiple of 10.
     */
    public boolean _isvalidcode(String code) throws Exception {
        boolean valid;
        if ((code.trim().length() + 1) % 10 == 0) {
            valid = true;
        } else {
            valid = false;
        }
        return valid;
    }

    /**
     * Records the sender and reports SubNotFound for every name, so this method dispatches no sub.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
