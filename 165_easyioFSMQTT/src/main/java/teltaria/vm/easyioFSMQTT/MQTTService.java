/*
 * Polls a directory of broker status files and mirrors the results onto Status child components.
 * start records the current tick and gives bs the directory path. Each execute copies
 * UpdateInterval into bs, and once enabled and UpdateInterval seconds have passed, refreshStatus
 * runs a native call with bs. loadStatusFiles then splits bs.names into file names, readStatus
 * parses each file into tempStatus and merges it into statusList while updating the broker counts,
 * and updateChildren copies matching records onto children by connectionName. forceUpdate zeroes
 * updateTick so the next enabled cycle refreshes.
 */
package teltaria.vm.easyioFSMQTT;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.File;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class MQTTService extends Service
{
    public int TotalBrokers;
    public int ConnectedBrokers;
    public byte enabled;
    public long UpdateInterval;
    /**
     * Parsed records; only the first clientCount entries are current.
     */
    public StatusObj[] statusList;
    public int clientCount;
    /**
     * Scratch record filled by readStatus for one file before it is merged into statusList.
     */
    public StatusObj tempStatus;
    public File file;
    public Buf nameBuf;
    public StrRef sFileName;
    public Buf tagBuf;
    public Buf valBuf;
    public BsFiles bs;
    /**
     * Tick of the last refresh, compared against UpdateInterval in execute.
     */
    public long updateTick;
    //Globals
    public static Buf MQTTDirectory = new Buf();
    
    public void start()
    {
        Sys.out.print(KitConst.str0).nl();   
        updateTick = Sys_n.ticks(Sys.context);
        // The shared directory buffer becomes the path handed to the native call.
        bs.path = Buf_n.toStr(MQTTDirectory,Sys.context);
    }
    
    public void stop()
    {
        Sys.out.print(KitConst.str1).nl();   
    }
    
    public void changed(Slot slot)
    {
        super.changed(slot);
        
    }
    
    public void execute()
    {
        // Copied every cycle so edits to UpdateInterval reach bs without a restart.
        bs.interval = (int)UpdateInterval;
        // UpdateInterval is in seconds and ticks are scaled by 1,000,000,000; with the default 10,
        // a refresh needs 10,000,000,000 elapsed ticks.
        if(enabled != 0 && Sys_n.ticks(Sys.context) - updateTick >= UpdateInterval * 1000000000)
        {
            refreshStatus();
            updateTick = Sys_n.ticks(Sys.context);
        }
       
    }
    
    public void refreshStatus()
    {
        // The native call receives bs with the path and interval set in start and execute;
        // loadStatusFiles then reads bs.names from it.
        Lib_n.CallFunc(353, bs, Sys.context);
        // Children are touched only when loadStatusFiles returns nonzero, so a null name list
        // leaves them as they were.
        if(loadStatusFiles() != 0)
        {
            updateChildren();
        }
    }
    
    public void updateChildren()
    {
        // Component ids are masked to 16 bits; the walk over siblings ends when lookup returns
        // null.
        Component temp = Sys.app.lookup(children & 0xFFFF);
        while(temp != null)
        {
            if(temp.type.is(KitConst.typeStatus) != 0)
            {
                Status s = (Status)temp;
                int matchFound = 0;
                // TotalBrokers equals clientCount as set by readStatus; if several records match,
                // the last one wins.
                for(int i=0;(i<TotalBrokers);i++)
                {
                    StatusObj t = statusList[i];
                    if(Str_n.equals(Buf_n.toStr(s.connectionName,Sys.context),Buf_n.toStr(t.name,Sys.context),Sys.context) != 0)
                    {
                        // isConnected becomes true only when the errno text is exactly "0".
                        s.setBool(KitConst.slotStatus_isConnected, Str_n.equals(Buf_n.toStr(t.errno,Sys.context),KitConst.str2,Sys.context)); 
                        s.errorNo.copyFromStr(Buf_n.toStr(t.errno,Sys.context));
                        s.message.copyFromStr(Buf_n.toStr(t.msg,Sys.context));
                        matchFound = 1;
                        s.changed(KitConst.slotStatus_isConnected);
                        s.changed(KitConst.slotStatus_errorNo);
                        s.changed(KitConst.slotStatus_message);
                    }
                }
                // A child with no matching record is marked disconnected with empty texts, so a
                // broker whose file disappeared stops showing its old state.
                if(matchFound == 0)
                {
                    s.setBool(KitConst.slotStatus_isConnected, (byte)0);
                    s.errorNo.copyFromStr(KitConst.str3);
                    s.message.copyFromStr(KitConst.str3);
                    s.changed(KitConst.slotStatus_isConnected);
                    s.changed(KitConst.slotStatus_errorNo);
                    s.changed(KitConst.slotStatus_message);
                }
            }
            temp = Sys.app.lookup(temp.nextSibling & 0xFFFF);
        }
    }
    
    public byte loadStatusFiles()
    {
        // Old records are cleared and clientCount is reset so readStatus appends again from index
        // 0.
        for(int i=0;(i<clientCount);i++)
        {
            statusList[i].clear();
        }
        clientCount = 0;
        int total = 0;
        int pos = 0;
        int b = 0;
        StrRef p = bs.names;
        if(p == null)
        {
            return (byte)0;
        }
        nameBuf.clear();
        // An empty name list sets both counts to 0 and still returns 1, so updateChildren marks
        // every Status child disconnected.
        if(Str_n.length(p,Sys.context) <= 0)
        {
            setInt(KitConst.slotMQTTService_TotalBrokers, 0);
            setInt(KitConst.slotMQTTService_ConnectedBrokers, 0);
        }
        else
        {
            for(int i=0;(i<TotalBrokers);)
            {
                statusList[i++].clear();
            }
            // Reset here because readStatus adds one for each connected file.
            setInt(KitConst.slotMQTTService_ConnectedBrokers, 0);
            for(int i=0;(i<Str_n.length(p,Sys.context));i++)
            {
                b = Str_n.get(p,i,Sys.context);
                // A name ends at '\n' or at the last character; for "a\nb" the newline reads "a"
                // and the final 'b' is appended before "b" is read, so a list without a trailing
                // newline still loads its last name.
                if(b == '\n'|| i == Str_n.length(p,Sys.context) - 1)
                {
                    // pos stays below the buffer length so the zero terminator fits; with the
                    // 32-byte nameBuf, longer names are cut to 31 bytes.
                    if(b != '\n' && pos < nameBuf.bytes.length - 1)
                    {
                        nameBuf.bytes[pos++] = (byte)b;
                        nameBuf.bytes[pos] = 0;
                    }
                    // The path is rebuilt for each name, e.g. "/tmp/mqtt-service/" followed by
                    // "a".
                    Str_n.clear(sFileName,Sys.context);
                    Str_n.concat(sFileName,Buf_n.toStr(MQTTDirectory,Sys.context),Sys.context);
                    Str_n.concat(sFileName,Buf_n.toStr(nameBuf,Sys.context),Sys.context);
                    readStatus(sFileName);
                    nameBuf.clear();
                    pos = 0;
                }
                else if(pos < nameBuf.bytes.length - 1)
                {
                    nameBuf.bytes[pos++] = (byte)b;
                    nameBuf.bytes[pos] = 0;
                }
                
            }
            // Notifications are sent once, after every file has been read.
            changed(KitConst.slotMQTTService_TotalBrokers);
            changed(KitConst.slotMQTTService_ConnectedBrokers);
        }
        return (byte)1;
    }
    
    // Parses "tag:value" pairs separated by ',' or line breaks; ';' restarts the current pair.
    public StrRef readStatus(StrRef filePath)
    {
        // Parse state: readCount counts separators, and tagVal is nonzero while characters belong
        // to the tag.
        int ch = 0;
        int readCount = 0;
        int recordComplete = 0;
        byte tagVal = 1;
        file.name = filePath;
        int fo = file.open(KitConst.str4);
        // If the open fails, no record or count changes and the empty string is returned.
        if(fo != 0)
        {
            file.seek(0);
            // Cleared so that tags missing from the file leave empty fields.
            tempStatus.clear();
            ch = file.in.read();
            int tagPos = 0;
            int valPos = 0;
            tagVal = 1;
            readCount = 0;
            // Three pairs (name, errno, msg) make a record; '\r' and '\n' each count, so a CRLF
            // line ending uses two of the three.
            recordComplete = 3;
            tagBuf.clear();
            valBuf.clear();
            // Reading stops at the first value not above zero.
            while(ch > 0)
            {
                // ';' discards the pair in progress without counting a separator.
                if(ch == ';')
                {
                    tagPos = 0;
                    valPos = 0;
                    tagBuf.clear();
                    valBuf.clear();
                }
                else if(ch == '\r' || ch == '\n' || ch == ',')
                {
                    readCount++;
                    if(Str_n.equals(Buf_n.toStr(tagBuf,Sys.context),KitConst.str5,Sys.context) != 0)
                    {
                        tempStatus.name.copyFromStr(Buf_n.toStr(valBuf,Sys.context));
                    }
                    else if(Str_n.equals(Buf_n.toStr(tagBuf,Sys.context),KitConst.str6,Sys.context) != 0)
                    {
                        tempStatus.errno.copyFromStr(Buf_n.toStr(valBuf,Sys.context));
                    }
                    else if(Str_n.equals(Buf_n.toStr(tagBuf,Sys.context),KitConst.str7,Sys.context) != 0)
                    {
                        tempStatus.msg.copyFromStr(Buf_n.toStr(valBuf,Sys.context));
                    }
                    // Only the first two separators reset the buffers; after the third, further
                    // characters keep appending to the value.
                    if(readCount < recordComplete)
                    {
                        tagBuf.clear();
                        tagBuf.bytes[tagPos++] = 0;
                        tagPos = 0;
                        tagVal = 1;
                        valBuf.clear();
                        valBuf.bytes[valPos++] = 0;
                        valPos = 0;
                    }
                }
                else if(ch == ':')
                {
                    // Later colons are dropped, so "msg:a:b" yields the value "ab".
                    tagVal = 0;
                }
                else if(tagVal != 0)
                {
                    // The limit of 127 leaves room for the terminator in the 128-byte tag and
                    // value buffers.
                    if(tagPos < 127)
                    {
                        tagBuf.bytes[tagPos++] = (byte)ch;
                        tagBuf.bytes[tagPos] = 0;
                    }
                }
                else
                {
                    if(valPos < 127)
                    {
                        //Process the value.
                        valBuf.bytes[valPos++] = (byte)ch;
                        valBuf.bytes[valPos] = 0;
                        // During the third pair msg is stored on every character, so a file ending
                        // without a separator, such as "...msg:ok", still records "ok".
                        if(readCount >= recordComplete - 1)
                        {
                            if(Str_n.equals(Buf_n.toStr(tagBuf,Sys.context),KitConst.str7,Sys.context) != 0)
                            {
                                tempStatus.msg.copyFromStr(Buf_n.toStr(valBuf,Sys.context));
                            }
                        }
                        
                        
                    }
                }
                ch = file.in.read();
            }
            file.close();
            int updatedRecord=0;
            for(int i=0;(i<clientCount);i++){
                StatusObj t = statusList[i];
                if(t.name == tempStatus.name){
                    t.copy(tempStatus);
                    updatedRecord=1; 
                }
            }
            // A new record is appended only while fewer than 127 entries are in use.
            if(updatedRecord==0 && clientCount<127){
                statusList[clientCount++].copy(tempStatus);
            }
            setInt(KitConst.slotMQTTService_TotalBrokers, clientCount);

            // Each file whose errno is "0" adds one to ConnectedBrokers.
            if(Str_n.equals(KitConst.str2,Buf_n.toStr(tempStatus.errno,Sys.context),Sys.context) != 0)
            {
                setInt(KitConst.slotMQTTService_ConnectedBrokers, ( int)(ConnectedBrokers + 1));
            }
        }
        return KitConst.str3;
    }
    
    public void forceUpdate()
    {
        // With updateTick at zero, the next enabled execute sees enough elapsed ticks and
        // refreshes.
        updateTick=0;
    }
    
    //Initialize values of member fields
    public void _iInit()
    {
        super._iInit();
        type = KitConst.typeMQTTService;
        TotalBrokers=0;
        ConnectedBrokers=0;
        enabled=0;
        // Default interval of 10 seconds, scaled to ticks in execute.
        UpdateInterval=10;
        // Initialises all 128 records allocated by the constructor.
        for(int i=-1, c = 128;(++i<c);)
        {
            statusList[i]._iInit();    
        }    
        clientCount=0;
        tempStatus._iInit();
        file._iInit();    
        // The sizes match the limits used in the parsers: 32 for names and 128 for tags and
        // values.
        nameBuf._iInit(32);    
        Str_n._iInit(sFileName,64,Sys.context);
        tagBuf._iInit(128);    
        valBuf._iInit(128);    
        bs._iInit();
        updateTick=0;
    }
    
    //Static Initialization
    public static void _sInit()
    {
        // Static and shared by every instance; start reads it for bs.path and loadStatusFiles
        // prefixes it to each name.
        MQTTDirectory._iInit(128);
        MQTTDirectory.copyFromStr(KitConst.str8);
    }
    
    ////////////////////////////////////////////////////////////////
    // Inline Constructor
    ////////////////////////////////////////////////////////////////
    public MQTTService()
    {
        // Only allocates objects; _iInit sizes and resets them.
        statusList = new StatusObj[128];
        for(int c = 128;(--c>=0);)
            statusList[c] = new StatusObj();
        tempStatus = new StatusObj();
        file = new File();
        nameBuf = new Buf();
        sFileName = StrRef.make(64);
        tagBuf = new Buf();
        valBuf = new Buf();
        bs = new BsFiles();
    }        
}
