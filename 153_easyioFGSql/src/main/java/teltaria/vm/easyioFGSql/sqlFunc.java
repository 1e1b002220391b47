/*
 * Reads one aggregated numeric value from a SQLite table through the sqlRead base and writes it to
 * the out slot. The func selector decides how getColumn wraps the configured column name. getQuery
 * uses that column text for func 5 and otherwise defers to the base query, and processColumn
 * compares each returned column name with the same text to find the value. In func 5 mode,
 * lastData, firstData and firstRead carry state across the rows of one response, so initResp has
 * to reset them before a new result set is processed.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class sqlFunc
    extends sqlRead
{
    public float out;
    public int func;
    public static StrRef funcRange;
    public byte firstRead;
    public float lastData;
    public float firstData;

    /**
     * Must run before the rows of a new response arrive; otherwise the first row would be stored
     * in firstData while lastData still held the previous response's value.
     */
    public void initResp()
    {
        lastData = 0.0f;
        firstData = 0.0f;
        firstRead = 1;
    }

    public StrRef getQuery()
    {
        // func 5 computes the difference between the newest and the oldest value in the time range
        boolean isDelta = (func == 5);

        // The delta query adds the table name and the time-range filter in two separate
        // sub-selections, the first ending in str53 and the second in str54 and str55.
        // getTimeRangeQuery is called at each filter point and its return value is not used.
        if (isDelta)
        {
            Str_n.clear(query, Sys.context);
            Str_n.concat(query, KitConst.str48, Sys.context);
            Str_n.concat(query, KitConst.str17, Sys.context);
            Str_n.concat(query, this.getColumn(), Sys.context);
            Str_n.concat(query, KitConst.str15, Sys.context);
            Str_n.concat(query, KitConst.str16, Sys.context);
            Str_n.concat(query, KitConst.str17, Sys.context);
            Str_n.concat(query, Buf_n.toStr(this.tableName, Sys.context), Sys.context);
            Str_n.concat(query, KitConst.str15, Sys.context);

            Str_n.concat(query, KitConst.str49, Sys.context);
            Str_n.concat(query, KitConst.str50, Sys.context);
            Str_n.concat(query, KitConst.str17, Sys.context);
            Str_n.concat(query, Buf_n.toStr(this.tableName, Sys.context), Sys.context);
            Str_n.concat(query, KitConst.str15, Sys.context);
            this.getTimeRangeQuery();
            Str_n.concat(query, KitConst.str51, Sys.context);
            Str_n.concat(query, KitConst.str17, Sys.context);
            Str_n.concat(query, this.getColumn(), Sys.context);
            Str_n.concat(query, KitConst.str15, Sys.context);
            Str_n.concat(query, KitConst.str52, Sys.context);
            Str_n.concat(query, KitConst.str53, Sys.context);

            Str_n.concat(query, KitConst.str50, Sys.context);
            Str_n.concat(query, KitConst.str17, Sys.context);
            Str_n.concat(query, Buf_n.toStr(this.tableName, Sys.context), Sys.context);
            Str_n.concat(query, KitConst.str15, Sys.context);
            this.getTimeRangeQuery();
            Str_n.concat(query, KitConst.str51, Sys.context);
            Str_n.concat(query, KitConst.str17, Sys.context);
            Str_n.concat(query, this.getColumn(), Sys.context);
            Str_n.concat(query, KitConst.str15, Sys.context);
            Str_n.concat(query, KitConst.str52, Sys.context);
            Str_n.concat(query, KitConst.str54, Sys.context);
            Str_n.concat(query, KitConst.str55, Sys.context);

            Str_n.concat(query, KitConst.str18, Sys.context);
            return query;
        }

        return super.getQuery();
    }

    public StrRef getColumn()
    {
        // col is shared by every call and processColumn calls this method for every column of
        // every row, so it is cleared and rebuilt for the current func each time.
        Str_n.clear(col, Sys.context);

        switch(func)
        {
            case 0:
            {
                Str_n.concat(this.col, KitConst.str56, Sys.context);
                break;
            }
            case 1:
            {
                Str_n.concat(this.col, KitConst.str57, Sys.context);
                break;
            }
            case 2:
            {
                Str_n.concat(this.col, KitConst.str58, Sys.context);
                break;
            }
            case 3:
            {
                Str_n.concat(this.col, KitConst.str59, Sys.context);
                break;
            }
            case 4:
            {
                Str_n.concat(this.col, KitConst.str60, Sys.context);
                break;
            }
            // func 5 skips the wrapping and yields the bare column name, which is the same text
            // the delta query selects and processColumn matches against.
            case 5:
            {
                Str_n.concat(this.col, Buf_n.toStr(this.columnName, Sys.context), Sys.context);
                return col;
            }
            // Any func outside 0 to 5 falls back to the same prefix as func 0.
            default:
            {
                Str_n.concat(this.col, KitConst.str56, Sys.context);
                break;
            }
        }

        // Funcs 0 to 4 and the default place the column name between str17 and str15 after the
        // prefix, then append str61.
        Str_n.concat(this.col, KitConst.str17, Sys.context);
        Str_n.concat(this.col, Buf_n.toStr(this.columnName, Sys.context), Sys.context);
        Str_n.concat(this.col, KitConst.str15, Sys.context);
        Str_n.concat(this.col, KitConst.str61, Sys.context);

        return col;
    }

    public void processColumn(SQLITE3_ROWDATA rowData, int i)
    {
        StrRef colName = rowData.colname[i];
        StrRef colVal = rowData.colval[i];
        boolean isDelta = (func == 5);

        // Only the column whose name equals the current getColumn text is used; the other columns
        // in the row are ignored.
        if (Str_n.equals(colName, this.getColumn(), Sys.context) != 0)
        {
            if (isDelta)
            {
                // In delta mode, null or non-numeric values are skipped, leaving out and both
                // stored endpoints unchanged.
                if ((colVal != null) &&
                    (this.isFloat(rowData, i) != 0 || this.isInteger(rowData, i) != 0))
                {
                    float temp = this.toFloat(rowData, i);

                    // rows arrive newest first, so the first one read is the latest value
                    if (this.firstRead != 0)
                    {
                        this.lastData = temp;
                        this.firstRead = 0;
                    }
                    else
                    {
                        // Every later row overwrites firstData, so after the last row it holds the
                        // oldest value.
                        this.firstData = temp;
                    }

                    // out is rewritten after each row. With rows 12.5, 10 and 7 it becomes 12.5
                    // (firstData is still 0), then 2.5, then 5.5.
                    this.setFloat(KitConst.slotsqlFunc_out, (this.lastData - this.firstData));
                }
            }
            else
            {
                if ((colVal != null) &&
                    (this.isFloat(rowData, i) != 0 || this.isInteger(rowData, i) != 0))
                {
                    this.setFloat(KitConst.slotsqlFunc_out, this.toFloat(rowData, i));
                }
                else
                {
                    // Outside delta mode, a null or non-numeric value sets out to 0 instead of
                    // keeping the previous result.
                    this.setFloat(KitConst.slotsqlFunc_out, 0.0f);
                }
            }
        }
    }

    public void _iInit()
    {
        super._iInit();
        ((Component) this).type = KitConst.typesqlFunc;
        // A fresh instance starts in the func 0 column form and, through firstRead, treats its
        // first delta row as the newest value.
        this.func = 0;
        this.firstRead = 1;
    }
}
