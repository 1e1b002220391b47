package teltaria.vm.easyioFSAdvSchedule;

import teltaria.vm.StrRef;

/**
 * One parsed JSON node with its position: index steps through the size keys or array items, and
 * keyList holds the keys.
 */
public class JSON_DATA{
    public long  l;              // long value from json file
    public int type;            // JSON data type
    public StrRef key;         // Current JSON key
    public StrRef str;         // String value from json file
    public StrRef errMsg;      // Parse error message
    public StrRef[] keyList;    // JSON data key list
    public int jsonPtr;       // Pointer of the JSON structure
    public int jsonRef;       // Reference of JSON data object
    public int strSize;       // String data size
    public int index;         // Current JSON data index (key or array list)
    public int size;          // Key / array list size
    public double d;          // double value from json file

    public void _iInit() {}
}
