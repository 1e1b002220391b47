/*
 * Mirrors one digital output object held by the fcAccess_n layer as component slots. start
 * registers the object under type.name and pushes the configurable fields, and stop unregisters it
 * unless bAutoDelete is set. Each execute pushes the component's links and then pulls the object
 * back through refreshData, copying state, inputs and troubleshooter values into slots. Slot
 * changes that changed recognises go the other way through writeData. Before each call the
 * transfer object gets GetFullName and a meta word whose low 16 bits come from id.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class DigitalOutput extends SingleInstanceComponent {

    /**
     * Transfer object shared by getData, setData, register and unregister; GetFullName and meta
     * are reapplied to it before each of those calls.
     */
    public IO22UDO data = new IO22UDO();
    /**
     * Separate transfer object, used only by execute for updateLinks.
     */
    public linkData links = new linkData(); 

    /**
     * Filled only by refreshData from data.out; writeData never sends it.
     */
    public byte out; //  output signal with link

    public byte in1; // input with priority and link
    public byte in2; // input with priority and link
    public byte in3; // input with priority and link
    public byte in4; // input with priority and link
    public byte in5; // input with priority and link
    public byte in6; // input with priority and link
    public byte in7; // input with priority and link
    public byte in8; // input with priority and link

    public byte in9;  // input with priority and link
    public byte in10; // input with priority and link
    public byte in11; // input with priority and link
    public byte in12; // input with priority and link
    public byte in13; // input with priority and link
    public byte in14; // input with priority and link
    public byte in15; // input with priority and link
    public byte in16; // input with priority and link
    /**
     * Maps to data.setState in both directions, not to a field named fallback.
     */
    public byte fallback; // input with priority and link
    // Troubleshooter Property
    public short offCounter;// property troubleshooter
    /**
     * refreshData widens both counters unsigned into int slots, so a raw -1 shows as 65535;
     * writeData never sends the counters or the timers.
     */
    public short onCounter; // property troubleshooter
    public int offTimer;   // property troubleshooter
    public int onTimer;    // property troubleshooter

    public byte outOfService; // property
    public byte polarity; // property
    public byte minOffOnStart; // property
    public byte resetOffCounter; // property
    public byte resetOnCounter; // property
    public byte resetOffTimer; // property
    public byte resetOnTimer; // property
    /**
     * The three delay and time shorts are the only numeric properties writeData sends; refreshData
     * reads them back unsigned.
     */
    public short interOutputDelay; // property
    public short minOffTime; // property
    public short minOnTime; // property
    public static Log log;

    public void refreshData() {
        GetFullName(data);
        // Keeps the bits of meta above 16 and puts the low 16 bits of id below them, e.g. meta
        // 0x00030005 and id 0x12345 give 0x00032345.
        data.meta = (meta & (~65535)) + (id & 65535);
        // getData returns 1 on success; on any other result no slot is touched and the slots keep
        // their previous values.
        boolean ok = fcAccess_n.getData(type.name, this.data, Sys.context) == 1;
        if (ok) {
            // Each value goes through setBool or setInt with its KitConst slot instead of a direct
            // field write.
            setBool(KitConst.slotDigitalOutput_out, data.out);
            setBool(KitConst.slotDigitalOutput_fallback, data.setState);
            setBool(KitConst.slotDigitalOutput_in1, data.in1);
            setBool(KitConst.slotDigitalOutput_in2, data.in2);
            setBool(KitConst.slotDigitalOutput_in3, data.in3);
            setBool(KitConst.slotDigitalOutput_in4, data.in4);
            setBool(KitConst.slotDigitalOutput_in5, data.in5);
            setBool(KitConst.slotDigitalOutput_in6, data.in6);
            setBool(KitConst.slotDigitalOutput_in7, data.in7);
            setBool(KitConst.slotDigitalOutput_in8, data.in8);
            setBool(KitConst.slotDigitalOutput_in9, data.in9);
            setBool(KitConst.slotDigitalOutput_in10, data.in10);
            setBool(KitConst.slotDigitalOutput_in11, data.in11);
            setBool(KitConst.slotDigitalOutput_in12, data.in12);
            setBool(KitConst.slotDigitalOutput_in13, data.in13);
            setBool(KitConst.slotDigitalOutput_in14, data.in14);
            setBool(KitConst.slotDigitalOutput_in15, data.in15);
            setBool(KitConst.slotDigitalOutput_in16, data.in16);
            setBool(KitConst.slotDigitalOutput_outOfService, data.outOfService);
            setBool(KitConst.slotDigitalOutput_polarity, data.polarity);
            setBool(KitConst.slotDigitalOutput_minOffOnStart, data.minOffOnStart);
            setBool(KitConst.slotDigitalOutput_resetOffCounter, data.resetOffCounter);
            setBool(KitConst.slotDigitalOutput_resetOnCounter, data.resetOnCounter);
            setBool(KitConst.slotDigitalOutput_resetOffTimer, data.resetOffTimer);
            setBool(KitConst.slotDigitalOutput_resetOnTimer, data.resetOnTimer);
            // The mask turns the signed shorts unsigned, e.g. -1 becomes 65535; the two timers are
            // already int and pass unchanged.
            setInt(KitConst.slotDigitalOutput_offCounter, data.offCounter & 0xFFFF);
            setInt(KitConst.slotDigitalOutput_onCounter, data.onCounter& 0xFFFF);
            setInt(KitConst.slotDigitalOutput_interOutputDelay,data.interOutputDelay & 0xFFFF);
            setInt(KitConst.slotDigitalOutput_minOffTime,data.minOffTime & 0xFFFF);
            setInt(KitConst.slotDigitalOutput_minOnTime,data.minOnTime & 0xFFFF);
            setInt(KitConst.slotDigitalOutput_offTimer,data.offTimer);
            setInt(KitConst.slotDigitalOutput_onTimer,data.onTimer);
            

        }
    }

    public void writeData() {
        GetFullName(data);
        // Same name and meta as refreshData, so both directions carry identical identifying
        // fields.
        data.meta = (meta & (~65535)) + (id & 65535);

        // must read each slot that changes and write those slots to data obj
        data.setState = fallback;
        // Only writable inputs and properties are copied; out, the counters and the timers stay in
        // data as the last refresh left them.
        data.in1 = in1;
        data.in2 = in2;
        data.in3 = in3;
        data.in4 = in4;
        data.in5 = in5;
        data.in6 = in6;
        data.in7 = in7;
        data.in8 = in8;
        data.in9 = in9;
        data.in10 = in10;
        data.in11 = in11;
        data.in12 = in12;
        data.in13 = in13;
        data.in14 = in14;
        data.in15 = in15;
        data.in16 = in16;
        
        data.outOfService = outOfService;
        data.polarity = polarity;
        data.minOffOnStart = minOffOnStart;
        data.resetOffCounter = resetOffCounter;
        data.resetOnCounter = resetOnCounter;
        data.resetOffTimer = resetOffTimer;
        data.resetOnTimer = resetOnTimer;

        // Masking and then casting back keeps the same 16-bit pattern, so 500 stays 500 and -1
        // stays -1.
        data.interOutputDelay = (short) (interOutputDelay & 0xffff);
        data.minOffTime = (short) (minOffTime & 0xffff);
        data.minOnTime= (short) (minOnTime&0xffff);
        
        // The result of setData is not checked.
        fcAccess_n.setData(type.name, data, Sys.context);
    }

    public void start() {
        GetFullName(data);
        data.meta = (meta & (~65535)) + (id & 65535);
        // register object
        fcAccess_n.register(type.name, data, Sys.context);
        // Runs after register so the new object gets the current inputs and properties straight
        // away.
        writeData(); // set up configurable data
    }

    public void stop() {
        GetFullName(data);
        data.meta = (meta & (~65535)) + (id & 65535);
        // Objects with bAutoDelete set are left registered.
        if (super.bAutoDelete == 0) {
            fcAccess_n.unregister(type.name, data, Sys.context);
        }
    }

    public void execute() {

        GetFullName(links);
        links.meta = (meta & (~65535)) + (id & 65535);
        // Order in each cycle: links are pushed first, then the data is pulled.
        links.linksFrom = this.linksFrom;
        // Links
        fcAccess_n.updateLinks(type.name, this.links, Sys.context);
        refreshData();
    }

    public void changed(Slot slot) {
        // Base handling runs first; names are then compared by reference with the KitConst
        // strings, so only the identical String instances match.
        super.changed(slot);
        boolean udo = false;
        if (slot.name == KitConst.str0) {
            udo = true;
        }
        else if (slot.name == KitConst.str1) {
            udo = true;
        }
        else if (slot.name == KitConst.str2) {
            udo = true;
        }
        else if (slot.name == KitConst.str3) {
            udo = true;
        }
        else if (slot.name == KitConst.str4) {
            udo = true;
        }
        else if (slot.name == KitConst.str5) {
            udo = true;
        }
        else if (slot.name == KitConst.str7) {
            udo = true;
        }
        else if (slot.name == KitConst.str8) {
            udo = true;
        }
        else if (slot.name == KitConst.str9) {
            udo = true;
        }
        else if (slot.name == KitConst.str10) {
            udo = true;
        }
        else if (slot.name == KitConst.str11) {
            udo = true;
        }
        else if (slot.name == KitConst.str12) {
            udo = true;
        }
        else if (slot.name == KitConst.str13) {
            udo = true;
        }
        else if (slot.name == KitConst.str14) {
            udo = true;
        }
        else if (slot.name == KitConst.str15) {
            udo = true;
        }
        else if (slot.name == KitConst.str16) {
            udo = true;
        }

        else if (slot.name == KitConst.str19) {
            udo = true;
        }

        else if (slot.name == KitConst.str50) {
            udo = true;
        }

        else if (slot.name == KitConst.str58) {
            udo = true;
        }
        else if (slot.name == KitConst.str52) {
            udo = true;
        }
        else if (slot.name == KitConst.str53) {
            udo = true;
        }
        else if (slot.name == KitConst.str54) {
            udo = true;
        }
        else if (slot.name == KitConst.str55) {
            udo = true;
        }
        else if (slot.name == KitConst.str59) {
            udo = true;
        }
        else if (slot.name == KitConst.str60) {
            udo = true;
        }
        else if (slot.name == KitConst.str61) {
            udo = true;
        }
        // Any name outside the chain leaves udo false and nothing is sent; a match sends every
        // writable field through writeData, not just the changed one.
        if (udo == true) {
            writeData();
        }

    }

    /**
     * The Emergency methods drive in1 and Active, Inactive and Auto drive in8, with 1, 0 or 2; 2
     * is the value _iInit gives every input.
     */
    public void EmergencyActive() {
        setBool(KitConst.slotDigitalOutput_in1, (byte) 1);

    } // 1
    public void EmergencyInactive() {
        setBool(KitConst.slotDigitalOutput_in1, (byte) 0);

    }// 0
    public void EmergencyAuto() {
        setBool(KitConst.slotDigitalOutput_in1, (byte) 2);

    }// 2
    public void Active() {
        setBool(KitConst.slotDigitalOutput_in8, (byte) 1);

    } // 1
    public void Inactive() {
        setBool(KitConst.slotDigitalOutput_in8, (byte) 0);

    }// 0
    public void Auto() {
        setBool(KitConst.slotDigitalOutput_in8, (byte) 2);

    }// 2
    /**
     * val goes unchanged into the fallback slot, which writeData sends as data.setState.
     */
    public void Set(byte val) {
        setBool(KitConst.slotDigitalOutput_fallback, val);

    }

    public void _iInit() {
        super._iInit();
        // type is set here because every fcAccess_n call in this class passes type.name.
        type = KitConst.typeDigitalOutput;

        // All sixteen inputs start at 2, fallback at 0 and minOffOnStart at 1, and start then
        // pushes these through writeData.
        in1 = 2;
        in2 = 2;
        in3 = 2;
        in4 = 2;
        in5 = 2;
        in6 = 2;
        in7 = 2;
        in8 = 2;
        in9 = 2;
        in10 = 2;
        in11 = 2;
        in12 = 2;
        in13 = 2;
        in14 = 2;
        in15 = 2;
        in16 = 2;
        fallback = 0;
        minOffOnStart = (byte) 1;
        // The transfer objects are initialised after the component's own fields.
        data._iInit();
        links._iInit();
    }
}
