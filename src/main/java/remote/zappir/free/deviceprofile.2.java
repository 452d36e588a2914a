package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

public class deviceprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common keywords = null;
    public boolean autoSelect = false;
    public Map buttonMap = null;
    public Map buttonLayout = null;
    public Map commandMap = null;
    public Map colorMap = null;
    public common commonModule = null;
    public String brand = "";
    public String deviceType = "";
    public String codeName = "";
    public Map altNames = null;
    public int columnCount = 0;
    public int frequency = 0;

    public String getCommand(String buttonName) throws Exception {
        common common2 = this.commonModule;
        common.unitProfile.LoadEx();
        String command = "";
        if (this.brand.toUpperCase().contains("HARMONY TO PS3") && buttonName.equals("POWER OFF")) {
            common common4 = this.commonModule;
            common.unitProfile.LoadEx();
            String ps3code = "";
            if (this.buttonMap.ContainsKey("PLAYSTATION")) {
                ps3code = BA.ObjectToString(this.buttonMap.Get("PLAYSTATION"));
            }
            // This recursive call always takes the ordinary branch, because the button name is not
            // POWER OFF.
            String enter2 = getCommand("CURSOR ENTER");
            if (!ps3code.equals("")) {
                if (this.columnCount == 0) {
                    this.columnCount = 10;
                }
                Common common5 = this.keywords;
                // The PS3 power-off is sent as the PLAYSTATION code with flag 10, then "[100]",
                // then CURSOR ENTER twice joined by "[500]". With no PLAYSTATION entry the result
                // is "".
                command = new StringBuilder().append("{").append(Common.NumberFormat(this.columnCount, 1, 0)).append("|").append("PLAYSTATION").append("|10}[100]").toString();
                if (!enter2.equals("") && !command.equals("")) {
                    command = new StringBuilder().append(command).append(enter2).append("[500]").append(enter2).toString();
                }
            }
        } else {
            if (this.buttonMap.ContainsKey(buttonName)) {
                command = BA.ObjectToString(this.buttonMap.Get(buttonName));
            }
            // A DIGIT button with an "A" variant, e.g. DIGIT 1A, uses the variant in place of the
            // plain entry.
            if (buttonName.startsWith("DIGIT") && this.buttonMap.ContainsKey(new StringBuilder().append(buttonName).append("A").toString())) {
                command = BA.ObjectToString(this.buttonMap.Get(new StringBuilder().append(buttonName).append("A").toString()));
            }
            if (buttonName.equals("FIRST CODE")) {
                Map map = this.buttonMap;
                if (map.getSize() == 0) {
                    return "";
                }
            }
            if (buttonName.equals("FIRST CODE")) {
                // A profile whose only entry has the value "Remove" counts as having no first
                // code.
                if (this.buttonMap.getSize() == 1 && this.buttonMap.GetValueAt(0).equals("Remove")) {
                    return "";
                }
            }
            if (buttonName.equals("FIRST CODE")) {
                command = BA.ObjectToString(this.buttonMap.GetValueAt(0));
                // FIRST CODE sends the first mapping and takes that entry's key as the button
                // name, so the command carries the key, not the literal "FIRST CODE".
                buttonName = BA.ObjectToString(this.buttonMap.GetKeyAt(0));
            }
            if (buttonName.equals("SHOW KEYBOARD") || buttonName.equals("SHOW NUMPAD") || buttonName.equals("JUMP TO REMOTE")) {
                Common common6 = this.keywords;
                // These three screens get a command even with no mapping. columnCount is not
                // defaulted on this path, so a 0 yields "{0|SHOW NUMPAD|00}".
                command = new StringBuilder().append("{").append(Common.NumberFormat(this.columnCount, 1, 0)).append("|").append(buttonName).append("|00}").toString();
            } else if (!command.equals("")) {
                // A columnCount of 0 is replaced with 10 and kept in the field, so later calls see
                // 10. For example, POWER gives "{10|POWER|00}".
                if (this.columnCount == 0) {
                    this.columnCount = 10;
                }
                if (this.brand.equals("Panasonic") && this.deviceType.equals("TV") && buttonName.equals("POWER ON")) {
                    Common common7 = this.keywords;
                    command = new StringBuilder().append("{").append(Common.NumberFormat(this.columnCount, 1, 0)).append("|").append(buttonName).append("|03}").toString();
                    // A Panasonic TV POWER ON uses flag 03 and is sent four times joined by "[1]",
                    // e.g. "{10|POWER ON|03}[1]{10|POWER ON|03}[1]…".
                    command = new StringBuilder().append(command).append("[1]").append(command).append("[1]").append(command).append("[1]").append(command).toString();
                } else {
                    Common common8 = this.keywords;
                    command = new StringBuilder().append("{").append(Common.NumberFormat(this.columnCount, 1, 0)).append("|").append(buttonName).append("|00}").toString();
                }
            }
        }
        return command;
    }

    public Map getButtonLayout() throws Exception {
        return this.buttonLayout;
    }

    public Map getButtonMap() throws Exception {
        return this.buttonMap;
    }

    public String getKeyName(int index) throws Exception {
        // An index at or beyond the map size gives "" rather than failing.
        String name = index < this.buttonMap.getSize() ? BA.ObjectToString(this.buttonMap.GetKeyAt(index)) : "";
        return name;
    }

    /**
     * Back-style commands are chained in this fixed order, each followed by "[100]". A profile
     * with none of them gives "".
     */
    public String getBackCommands() throws Exception {
        String command = "";
        if (this.buttonMap.ContainsKey("CIRCLE(BACK)")) {
            command = new StringBuilder().append(getCommand("CIRCLE(BACK)")).append("[100]").toString();
        }
        if (this.buttonMap.ContainsKey("BACK")) {
            command = new StringBuilder().append(command).append(getCommand("BACK")).append("[100]").toString();
        }
        if (this.buttonMap.ContainsKey("EXIT MENU")) {
            command = new StringBuilder().append(command).append(getCommand("EXIT MENU")).append("[100]").toString();
        }
        if (this.buttonMap.ContainsKey("BACK EXIT")) {
            command = new StringBuilder().append(command).append(getCommand("BACK EXIT")).append("[100]").toString();
        }
        if (this.buttonMap.ContainsKey("EXIT")) {
            command = new StringBuilder().append(command).append(getCommand("EXIT")).append("[100]").toString();
        }
        if (this.buttonMap.ContainsKey("CANCEL")) {
            command = new StringBuilder().append(command).append(getCommand("CANCEL")).append("[100]").toString();
        }
        if (this.buttonMap.ContainsKey("CURSOR CANCEL")) {
            command = new StringBuilder().append(command).append(getCommand("CURSOR CANCEL")).append("[100]").toString();
        }
        return command;
    }

    public Map getColorMap() throws Exception {
        return this.colorMap;
    }

    public String getColor(String colorName) throws Exception {
        Common common1 = this.keywords;
        if (Common.Not(this.colorMap.ContainsKey(colorName))) {
            // A missing colour triggers buildDefaults. A name still absent afterwards gives "".
            buildDefaults();
        }
        String color = this.colorMap.ContainsKey(colorName) ? BA.ObjectToString(this.colorMap.Get(colorName)) : "";
        return color;
    }

    public String getNumpadCode(String msCode) throws Exception {
        String numpadCode = msCode;
        String code = "";
        if (this.columnCount == 0) {
            this.columnCount = 10;
        }
        // Tests are ordered, so a code naming both NUMPAD and KEYBOARD resolves to the numpad.
        if (numpadCode.contains("NUMPAD")) {
            Common common1 = this.keywords;
            code = new StringBuilder().append("{").append(Common.NumberFormat(this.columnCount, 1, 0)).append("|").append("SHOW NUMPAD").append("|00}").toString();
        } else if (numpadCode.contains("KEYBOARD")) {
            Common common2 = this.keywords;
            code = new StringBuilder().append("{").append(Common.NumberFormat(this.columnCount, 1, 0)).append("|").append("SHOW KEYBOARD").append("|00}").toString();
        } else if (numpadCode.contains("JUMP TO REMOTE")) {
            Common common3 = this.keywords;
            code = new StringBuilder().append("{").append(Common.NumberFormat(this.columnCount, 1, 0)).append("|").append("JUMP TO REMOTE").append("|00}").toString();
        } else {
            // Entries are scanned in map order and the first match returns its key. No match
            // returns "".
            int lastItem = this.buttonMap.getSize() - 1;
            int i = 0;
            while (i <= lastItem) {
                String entry = BA.ObjectToString(this.buttonMap.GetValueAt(i));
                String mscode = numpadCode;
                String entry2 = entry.replace("^", "*");
                String mscode2 = mscode.replace("^", "*");
                if (entry2.contains("[")) {
                    entry2 = entry2.substring(0, entry2.indexOf("{"));
                }
                if (mscode2.contains("[")) {
                    mscode2 = mscode2.substring(0, mscode2.indexOf("{"));
                }
                if (BA.ObjectToString(this.buttonMap.GetKeyAt(i)).equals("VOLUME UP")) {
                    Common common4 = this.keywords;
                    // Pending UI messages are processed once per scan, when the VOLUME UP entry is
                    // reached.
                    Common.DoEvents();
                }
                // When both codes hold a star, the incoming code's prefix up to the entry's star
                // position is compared with each side of the entry's star. The whole-string check
                // below still runs if neither side matches.
                if (entry2.contains("*") && mscode2.contains("*")) {
                    if (isSimilarCode(mscode2.substring(0, entry2.indexOf("*")), entry2.substring(0, entry2.indexOf("*")))) {
                        Common common5 = this.keywords;
                        return new StringBuilder().append("{").append(Common.NumberFormat(this.columnCount, 1, 0)).append("|").append(BA.ObjectToString(this.buttonMap.GetKeyAt(i))).append("|00}").toString();
                    } else if (isSimilarCode(mscode2.substring(0, entry2.indexOf("*")), entry2.substring(entry2.indexOf("*") + 1))) {
                        Common common6 = this.keywords;
                        return new StringBuilder().append("{").append(Common.NumberFormat(this.columnCount, 1, 0)).append("|").append(BA.ObjectToString(this.buttonMap.GetKeyAt(i))).append("|00}").toString();
                    }
                } else {
                    Common common7 = this.keywords;
                    if (Common.Not(entry2.contains("*"))) {
                        Common common8 = this.keywords;
                        if (Common.Not(mscode2.contains("*")) && isSimilarCode(mscode2, entry2)) {
                            Common common9 = this.keywords;
                            return new StringBuilder().append("{").append(Common.NumberFormat(this.columnCount, 1, 0)).append("|").append(BA.ObjectToString(this.buttonMap.GetKeyAt(i))).append("|00}").toString();
                        }
                    }
                }
                if (isSimilarCode(mscode2, entry2)) {
                    Common common10 = this.keywords;
                    return new StringBuilder().append("{").append(Common.NumberFormat(this.columnCount, 1, 0)).append("|").append(BA.ObjectToString(this.buttonMap.GetKeyAt(i))).append("|00}").toString();
                }
                i = i + 1;
                // The normalised code, with "^" read as "*" and the tail cut off, is carried into
                // later iterations.
                numpadCode = mscode2;
            }
        }
        return code;
    }

    public int getButtonCount() throws Exception {
        return this.buttonMap.getSize();
    }

    public String getCommandValue(String commandName) throws Exception {
        if (this.commandMap.getSize() == 0) {
            buildDefaults();
        }
        String command = this.commandMap.ContainsKey(commandName) ? BA.ObjectToString(this.commandMap.Get(commandName)) : "";
        return command;
    }

    public Map getCommandMap() throws Exception {
        return this.commandMap;
    }

    public String getAltName(String buttonName) throws Exception {
        // Defaults are built only when commandMap is empty, even though the lookup below is in
        // altNames.
        if (this.commandMap.getSize() == 0) {
            buildDefaults();
        }
        String adjustedCommand = "";
        if (this.altNames.ContainsKey(buttonName)) {
            adjustedCommand = BA.ObjectToString(this.altNames.Get(buttonName));
            if (adjustedCommand.startsWith("FUNCTION ")) {
                adjustedCommand = adjustedCommand.substring("FUNCTION ".length());
                // The stripped name is written back, so the "FUNCTION " prefix is removed only
                // once and later calls return the stored value.
                this.altNames.Put(buttonName, adjustedCommand);
            }
        }
        return adjustedCommand;
    }

    public Map getAltNames() throws Exception {
        return this.altNames;
    }

    public int getFrequency() throws Exception {
        return this.frequency;
    }

    public String getDeviceName() throws Exception {
        Common common1 = this.keywords;
        // With autoSelect off, the stored DeviceName setting wins over codeName and brand.
        if (Common.Not(this.autoSelect)) {
            common common2 = this.commonModule;
            return common.settings.getString("DeviceName");
        } else if (!this.codeName.trim().equals("")) {
            return this.codeName;
        } else {
            // Brand and device type are each trimmed and joined by one space. An empty device type
            // leaves a trailing space.
            return new StringBuilder().append(new StringBuilder().append(this.brand.trim()).append(" ").toString()).append(this.deviceType.trim()).toString();
        }
    }
}
