package teltaria.vm.easyioFSAdvSchedule;

import teltaria.vm.StrRef;

/**
 * Same value fields as JSON_DATA but without key, errMsg, jsonRef or index, so it carries no
 * position.
 */
public class JSON_VALUE{
    public long  l;              // long value from json file
    public int type;            // JSON data type
    public StrRef str;         // String value from json file
    public StrRef[] keyList;     // JSON data key list
    public int jsonPtr;       // Pointer of the JSON structure
    public int strSize;       // String data size
    public int size;          // Key / array list size
    public double d;          // double value from json file

    public void _iInit() {}
}
