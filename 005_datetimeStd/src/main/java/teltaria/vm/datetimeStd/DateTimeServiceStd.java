/*
 * Keeps a device's local offset and daylight-saving state for a named time zone, using built-in
 * tables. The zone name in the inherited tz buffer is searched for in tzRange. The matching index
 * picks a base offset in minutes east of GMT from tzOffset and a rule id from tzDst. setDstRule
 * unpacks that rule's start and end numbers into the Dst* slots. Each time work() sees that enough
 * ticks have passed, it refreshes the base fields, and processDst decides whether the clock is
 * inside the DST window, updates isDst and utcOffset, and writes the next transition into nextDst.
 * The helpers all reuse the one scratch DateTime dst, so each call overwrites what the previous
 * one left there.
 */
package teltaria.vm.datetimeStd;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetime.DateTimeService;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * Extends DateTimeService and reads and writes its inherited tz, utcOffset, osUtcOffset,
 * lastRefreshTicks and calendar fields (day, month, year, hour, minute, second, dayOfWeek).
 */
public class DateTimeServiceStd
  extends DateTimeService
{
    //////////////////////////////////////////////////////////////////////////
    // Slots
    //////////////////////////////////////////////////////////////////////////

    public Buf currentTime = new Buf();
    /**
     * Set to 1 by setDstRule when the zone has a rule; work() calls processDst only while this is
     * non-zero and otherwise forces isDst to 0.
     */
    public byte enableDst;
    /**
     * Written by processDst; getDST returns dstOffset only while this is non-zero, so it feeds
     * every wall-clock offset and picks the suffix appended in updateNextDst.
     */
    public byte isDst;
    /**
     * Text form of the next transition, in the same layout as currentTime plus a suffix chosen by
     * isDst; filled by updateNextDst.
     */
    public Buf nextDst = new Buf();
    /**
     * DST shift in seconds: setDstRule stores getDSTOffset(idx)*60, so a 30-minute rule becomes
     * 1800; resetDST and _iInit put back 3600.
     */
    public int dstOffset;

    public static StrRef tzTimeFormatRange;
    public static StrRef dstOn;
    public static StrRef dstDOW;
    
    /**
     * Which offset the start rule is expressed in: 0 UTC, 1 standard, 2 wall clock. setDstRule
     * stores 0 for a negative rule number and leading digit plus one otherwise, so 1008030200
     * gives 2.
     */
    public byte DstStartTimeFormat; 
    /**
     * How the start day is chosen: 0 means step forward from DstStartDay to the first DstStartDOW
     * on or after it, 1 means step back from the month's last day, and 2 means DstStartDay exactly
     * with no weekday search.
     */
    public byte DstStartOn;         
    /**
     * Compared with DateTime.dayOfWeek during the weekday search; a rule digit of 7 is stored as 0
     * and also switches DstStartOn to the exact-date mode.
     */
    public byte DstStartDOW;         
    /**
     * Month 1..12, day, hour and minute of the start rule, decoded from two-digit fields of the
     * packed rule number.
     */
    public byte DstStartMonth;      
    public byte DstStartDay;        
    public byte DstStartHour;       
    public byte DstStartMinute;     
  
    /**
     * Mirror of the start fields for the end of DST, read by getEndDst and by the end-time
     * comparisons in processDst.
     */
    public byte DstEndTimeFormat; 
    public byte DstEndOn;         
    public byte DstEndDOW;         
    public byte DstEndMonth;      
    public byte DstEndDay;        
    public byte DstEndHour;       
    public byte DstEndMinute;     
    
    /**
     * Set by start() and cleared by execute() once it has filled in a default zone and refreshed,
     * so that work runs a single time per start.
     */
    public byte started;
        
//////////////////////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////////////////////

   public static StrRef[] daysInitial = {
       KitConst.str11, KitConst.str12, KitConst.str13, 
       KitConst.str14, KitConst.str15, KitConst.str16,
       KitConst.str17
   };

   /**
    * Indexed by month-1, so month must be 1..12; daysInitial above has seven entries indexed
    * directly by dayOfWeek. setTimeStr uses both to build the text.
    */
   public static StrRef[] monthInitial = {
       KitConst.str18, KitConst.str19, KitConst.str20, KitConst.str21, KitConst.str22,
       KitConst.str23, KitConst.str24, KitConst.str25, KitConst.str26, KitConst.str27, 
       KitConst.str28, KitConst.str29
   };

   /**
    * Scratch DateTime shared by getCurrentIn, getStartDst, getEndDst and processDst; each of them
    * resets and refills it, and processDst reads its fields right after particular calls, so the
    * call order matters.
    */
   public DateTime dst = new DateTime();
   
   /**
    * Number of tzRange entries that getTZIndex searches; the index it returns also selects from
    * the parallel tzOffset (minutes east of GMT) and tzDst (rule id, -1 for none) tables.
    */
   public int tzCount;
   
   // static tables
   
   public static StrRef[] tzRange = {
       KitConst.str30, KitConst.str31, KitConst.str32, KitConst.str33, KitConst.str34, KitConst.str35, 
       KitConst.str36, KitConst.str37, KitConst.str38, KitConst.str39, KitConst.str40, KitConst.str41, 
       KitConst.str42, KitConst.str43, KitConst.str44, KitConst.str45, KitConst.str46, KitConst.str47, 
       KitConst.str48, KitConst.str49, KitConst.str50, KitConst.str51, KitConst.str52, KitConst.str53, 
       KitConst.str54, KitConst.str55, KitConst.str56, KitConst.str57, KitConst.str58, KitConst.str59, 
       KitConst.str60, KitConst.str61, KitConst.str62, KitConst.str63, KitConst.str64, KitConst.str65, 
       KitConst.str66, KitConst.str67, KitConst.str68, KitConst.str69, KitConst.str70, KitConst.str71, 
       KitConst.str72, KitConst.str73, KitConst.str74, KitConst.str75, KitConst.str76, KitConst.str77, 
       KitConst.str78, KitConst.str79, KitConst.str80, KitConst.str81, KitConst.str82, KitConst.str83, 
       KitConst.str84, KitConst.str85, KitConst.str86, KitConst.str87, KitConst.str88, KitConst.str89, 
       KitConst.str90, KitConst.str91, KitConst.str92, KitConst.str93, KitConst.str94, KitConst.str95, 
       KitConst.str96, KitConst.str97, KitConst.str98, KitConst.str99, KitConst.str100, KitConst.str101,
       KitConst.str102, KitConst.str103, KitConst.str104, KitConst.str105, KitConst.str106, KitConst.str107,
       KitConst.str108, KitConst.str109, KitConst.str110, KitConst.str111, KitConst.str112, KitConst.str113,
       KitConst.str114, KitConst.str115, KitConst.str116, KitConst.str117, KitConst.str118, KitConst.str119,
       KitConst.str120, KitConst.str121, KitConst.str122, KitConst.str123, KitConst.str124, KitConst.str125,
       KitConst.str126, KitConst.str127, KitConst.str128, KitConst.str129, KitConst.str130, KitConst.str131,
       KitConst.str132, KitConst.str133, KitConst.str134, KitConst.str135, KitConst.str136, KitConst.str137,
       KitConst.str138, KitConst.str139, KitConst.str140, KitConst.str141, KitConst.str142, KitConst.str143,
       KitConst.str144, KitConst.str145, KitConst.str146, KitConst.str147, KitConst.str148, KitConst.str149,
       KitConst.str150, KitConst.str151, KitConst.str152, KitConst.str153, KitConst.str154, KitConst.str155,
       KitConst.str156, KitConst.str157, KitConst.str158, KitConst.str159, KitConst.str160, KitConst.str161,
       KitConst.str162, KitConst.str163, KitConst.str164, KitConst.str165, KitConst.str166, KitConst.str167,
       KitConst.str168, KitConst.str169, KitConst.str170, KitConst.str171, KitConst.str172, KitConst.str173,
       KitConst.str174, KitConst.str175, KitConst.str176, KitConst.str177, KitConst.str178, KitConst.str179,
       KitConst.str180, KitConst.str181, KitConst.str182, KitConst.str183, KitConst.str184, KitConst.str185,
       KitConst.str186, KitConst.str187, KitConst.str188, KitConst.str189, KitConst.str190, KitConst.str191,
       KitConst.str192, KitConst.str193, KitConst.str194, KitConst.str195, KitConst.str196, KitConst.str197,
       KitConst.str198, KitConst.str199, KitConst.str200, KitConst.str201, KitConst.str202, KitConst.str203,
       KitConst.str204, KitConst.str205, KitConst.str206, KitConst.str207, KitConst.str208, KitConst.str209,
       KitConst.str210, KitConst.str211, KitConst.str212, KitConst.str213, KitConst.str214, KitConst.str215,
       KitConst.str216, KitConst.str217, KitConst.str218, KitConst.str219, KitConst.str220, KitConst.str221,
       KitConst.str222, KitConst.str223, KitConst.str224, KitConst.str225, KitConst.str226, KitConst.str227, 
       KitConst.str228, KitConst.str229, KitConst.str230, KitConst.str231, KitConst.str232, KitConst.str233, 
       KitConst.str234, KitConst.str235, KitConst.str236, KitConst.str237, KitConst.str238, KitConst.str239, 
       KitConst.str240, KitConst.str241, KitConst.str242, KitConst.str243, KitConst.str244, KitConst.str245, 
       KitConst.str246, KitConst.str247, KitConst.str248, KitConst.str249, KitConst.str250, KitConst.str251, 
       KitConst.str252, KitConst.str253, KitConst.str254, KitConst.str255, KitConst.str256, KitConst.str257, 
       KitConst.str258, KitConst.str259, KitConst.str260, KitConst.str261, KitConst.str262, KitConst.str263, 
       KitConst.str264, KitConst.str265, KitConst.str266, KitConst.str267, KitConst.str268, KitConst.str269, 
       KitConst.str270, KitConst.str271, KitConst.str272, KitConst.str273, KitConst.str274, KitConst.str275, 
       KitConst.str276, KitConst.str277, KitConst.str278, KitConst.str279, KitConst.str280, KitConst.str281, 
       KitConst.str282, KitConst.str283, KitConst.str284, KitConst.str285, KitConst.str286, KitConst.str287, 
       KitConst.str288, KitConst.str289, KitConst.str290, KitConst.str291, KitConst.str292, KitConst.str293, 
       KitConst.str4, KitConst.str294, KitConst.str295, KitConst.str296, KitConst.str297, 
       KitConst.str298, KitConst.str299, KitConst.str300, KitConst.str301, KitConst.str302, KitConst.str303, 
       KitConst.str304, KitConst.str305, KitConst.str306, KitConst.str307, KitConst.str308, KitConst.str309, 
       KitConst.str310, KitConst.str311, KitConst.str312, KitConst.str313, KitConst.str314, KitConst.str315, 
       KitConst.str316, KitConst.str317, KitConst.str318, KitConst.str319, KitConst.str320, KitConst.str321, 
       KitConst.str322, KitConst.str323, KitConst.str324, KitConst.str325, KitConst.str326, KitConst.str327, 
       KitConst.str328, KitConst.str329, KitConst.str330, KitConst.str331, KitConst.str332, KitConst.str333, 
       KitConst.str334, KitConst.str335, KitConst.str336, KitConst.str337, KitConst.str338, KitConst.str339, 
       KitConst.str340, KitConst.str341, KitConst.str342, KitConst.str343, KitConst.str344, KitConst.str345, 
       KitConst.str346, KitConst.str347, KitConst.str348, KitConst.str349, KitConst.str350, KitConst.str351, 
       KitConst.str352, KitConst.str353, KitConst.str354, KitConst.str355, KitConst.str356, KitConst.str357, 
       KitConst.str358, KitConst.str359, KitConst.str360, KitConst.str361, KitConst.str362, KitConst.str363, 
       KitConst.str364, KitConst.str365, KitConst.str366, KitConst.str367, KitConst.str368, KitConst.str369, 
       KitConst.str370, KitConst.str371, KitConst.str372, KitConst.str373, KitConst.str374, KitConst.str375, 
       KitConst.str376, KitConst.str377, KitConst.str378, KitConst.str379, KitConst.str380, KitConst.str381, 
       KitConst.str382, KitConst.str383, KitConst.str384, KitConst.str385, KitConst.str386, KitConst.str387, 
       KitConst.str388, KitConst.str389, KitConst.str390, KitConst.str391, KitConst.str392, KitConst.str393, 
       KitConst.str394, KitConst.str395, KitConst.str396, KitConst.str397, KitConst.str398, KitConst.str399, 
       KitConst.str400, KitConst.str401, KitConst.str402, KitConst.str403, KitConst.str404, KitConst.str405, 
       KitConst.str406, KitConst.str407, KitConst.str408, KitConst.str409, KitConst.str410, KitConst.str411, 
       KitConst.str412, KitConst.str413, KitConst.str414, KitConst.str415, KitConst.str416, KitConst.str417, 
       KitConst.str418, KitConst.str419, KitConst.str420, KitConst.str421, KitConst.str422, KitConst.str423, 
       KitConst.str424, KitConst.str425, KitConst.str426, KitConst.str427, KitConst.str428, KitConst.str429, 
       KitConst.str430, KitConst.str431, KitConst.str432, KitConst.str433, KitConst.str434, KitConst.str435, 
       KitConst.str436, KitConst.str437, KitConst.str438, KitConst.str439, KitConst.str440, KitConst.str441, 
       KitConst.str442, KitConst.str443, KitConst.str444, KitConst.str445, KitConst.str446, KitConst.str447, 
       KitConst.str448, KitConst.str449, KitConst.str450, KitConst.str451, KitConst.str452, KitConst.str453, 
       KitConst.str454, KitConst.str455, KitConst.str456, KitConst.str457, KitConst.str458, KitConst.str459, 
       KitConst.str460, KitConst.str461, KitConst.str462, KitConst.str463, KitConst.str464, KitConst.str465, 
       KitConst.str466, KitConst.str467, KitConst.str468, KitConst.str469, KitConst.str470, KitConst.str471, 
       KitConst.str472, KitConst.str473, KitConst.str474, KitConst.str475, KitConst.str476, KitConst.str477, 
       KitConst.str478, KitConst.str479, KitConst.str480, KitConst.str481, KitConst.str482, KitConst.str483, 
       KitConst.str484, KitConst.str485, KitConst.str486, KitConst.str487, KitConst.str488, KitConst.str489, 
       KitConst.str490, KitConst.str491, KitConst.str492, KitConst.str493, KitConst.str494, KitConst.str495, 
       KitConst.str496, KitConst.str497, KitConst.str498, KitConst.str499, KitConst.str500, KitConst.str501, 
       KitConst.str502, KitConst.str503, KitConst.str504, KitConst.str505, KitConst.str506, KitConst.str507, 
       KitConst.str508, KitConst.str509, KitConst.str510, KitConst.str511, KitConst.str512, KitConst.str513, 
       KitConst.str514, KitConst.str515, KitConst.str516, KitConst.str517, KitConst.str518, KitConst.str519, 
       KitConst.str520, KitConst.str521, KitConst.str522, KitConst.str523, KitConst.str524, KitConst.str525, 
       KitConst.str526, KitConst.str527, KitConst.str528, KitConst.str529, KitConst.str530, KitConst.str531, 
       KitConst.str532, KitConst.str533, KitConst.str534, KitConst.str535, KitConst.str536, KitConst.str537, 
       KitConst.str538, KitConst.str539, KitConst.str540, KitConst.str541, KitConst.str542, KitConst.str543, 
       KitConst.str544, KitConst.str545, KitConst.str546, KitConst.str547, KitConst.str548
   };

   
   
   // Time zone are listed as being positive east of GMT
   
  public static int[] tzOffset = {
    0, 0, 180, 60, 180, 180, 0, 60, 
    0, 0, 120, 60, 120, 120, 0, 60, 
    0, 0, 180, 180, 60, 0, 0, 120, 
    120, 120, 180, 180, 120, 60, 60, 60, 
    0, 60, 120, 120, 60, 120, 120, 120,
    180, 0, 180, 60, 60, 0, 0, 60, 
    0, 0, 120, 60, 60, -600, -540, -240, 
    -240, -180, -180, -180, -180, -180, -180, -180, 
    -180, -180, -180, -180, -180, -180, -240, -240, 
    -300, -600, -180, -360, -240, -180, -360, -240, 
    -240, -300, -420, -180, -420, -240, -360, -240, 
    -180, -180, -300, -360, -420, -300, -180, -360, 
    -240, -240, 0, -480, -420, -420, -300, -240, 
    -420, -300, -360, -480, -300, -180, -240, -180, 
    -240, -300, -240, -240, -360, -300, -240, -240, 
    -300, -420, -300, -300, -300, -300, -360, -300, 
    -300, -300, -420, -300, -300, -180, -540, -300, 
    -300, -300, -240, -300, -480, -300, -180, -360, 
    -240, -240, -240, -360, -420, -180, -360, -360, 
    -360, -180, -240, -360, -180, -300, -240, -300, 
    -300, -300, -540, -120, -360, -360, -420, -300, 
    -300, -180, -420, -300, -240, -300, -240, -240, 
    -360, -360, -180, -360, -300, -180, -480, -180, 
    -240, -240, -180, -60, -420, -240, -210, -240, 
    -240, -240, -240, -360, -360, -240, -300, -480, 
    -300, -240, -480, -240, -480, -360, -540, -420, 
    480, 420, 600, 660, 360, 720, -240, -180, 
    720, 180, 360, 60, 180, 360, 120, 720, 
    300, 300, 300, 300, 180, 180, 240, 420, 
    120, 300, 480, 330, 540, 480, 480, 360, 
    360, 120, 360, 540, 240, 300, 120, 480, 
    420, 480, 420, 480, 120, 420, 540, 120, 
    270, 720, 300, 480, 345, 345, 330, 420, 
    480, 480, 180, 480, 480, 660, 480, 480, 
    240, 120, 420, 360, 360, 300, 420, 420, 
    540, 180, 360, 390, 180, 420, 600, 300, 
    540, 480, 480, 480, 300, 180, 210, 120, 
    360, 360, 540, 480, 480, 480, 480, 420, 
    600, 540, 300, 240, -60, -240, 0, -60, 
    0, 0, 60, 0, 0, -120, 0, -240, 
    600, 570, 600, 570, 600, 600, 570, 525, 
    600, 630, 600, 630, 600, 600, 570, 480, 
    600, 570, 600, 600, 600, 480, 570, -300, 
    -120, -180, -240, -240, -360, -360, -300, -420, 
    -210, -480, -360, -480, -240, -360, 0, 0, -60, -600, -660, -720, -120, -180, -240, -300, -360, -420, -480, -540,
    0, 60, 600, 660, 720,
    780, 840, 120, 180, 240, 300, 360, 420, 480, 540, 0, 0, 0, 0, 0, 0, 60, 120, 120, 0, 60, 60, 60, 60, 120,
    60, 120, 60, 0, 60, 0, 120, 0, 120, 0, 120, 120, 0, 60, 0, 60, 60, 60, 120, 120, 60, 180, 120, 60, 60, 60,
    60, 120, 60, 240, 60, 60, 120, 60, 120, 60, 120, 60, 120, 120, 60, 60, 60, 120, 240, 60, 60, 120, 60, 180,
    360, 420, 390, 180, 300, 240, 300, 240, 180, 240, -480, -420, -360, -660, 720, 765, 600, -360, 660, 780,
    -600, 720, 720, -360, -540, 660, 600, -600, -600, 840, 660, 720, 720, -570, -660, 720, -660, 690, 660, -660,
    540, -480, 660, 660, 600, -600, 600, -660, -600, 720, 780, 600, 720, 720, 600, -540, -600, -420, -360, -300,
    -300, -600, -300, -300, -420, -480, -480, -660
  };
  
  // DST rule id per time zone, -1 for none
  
  public static int[] tzDst = {
    -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -99, -93, -1, -1, -1, -1, -1,
    -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
    -1, -1, -1, -1, -69, -98, -98, -1, -1, -97, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -96, -1,
    -98, -1, -94, -1, -1, -1, -1, -1, -1, -98, -1, -95, -97, -94, -1, -1, -1, -1, -98, -94, -1, -1, -1, -97, -1,
    -1, -95, -1, -98, -98, -1, -95, -1, -1, -98, -98, -1, -95, -93, -95, -92, -1, -1, -1, -1, -1, -95, -91, -1,
    -98, -98, -98, -98, -98, -98, -98, -98, -95, -95, -1, -1, -98, -98, -98, -98, -1, -1, -98, -98, -1, -1, -1,
    -1, -1, -98, -94, -1, -98, -94, -94, -95, -95, -94, -90, -95, -1, -98, -98, -95, -98, -1, -98, -98, -98, -1,
    -95, -1, -1, -1, -1, -1, -1, -1, -95, -95, -1, -1, -1, -1, -94, -1, -89, -1, -97, -93, -98, -1, -95, -1, -1,
    -1, -1, -1, -1, -88, -95, -98, -95, -1, -95, -1, -95, -95, -98, -95, -1, -1, -1, -1, -1, -87, -86, -1, -87,
    -1, -1, -93, -1, -1, -85, -1, -1, -1, -1, -1, -1, -1, -84, -1, -83, -1, -1, -1, -1, -1, -1, -1, -1, -82, -1,
    -1, -1, -1, -1, -1, -1, -1, -1, -1, -93, -1, -1, -81, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
    -1, -1, -1, -1, -80, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -79,
    -81, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -93, -98, -93, -1, -93, -93, -93, -93, -1, -1, -1, -1,
    -78, -77, -1, -77, -78, -76, -1, -1, -76, -75, -1, -75, -74, -78, -1, -1, -1, -77, -78, -76, -74, -1, -77,
    -1, -1, -97, -1, -95, -95, -1, -95, -95, -95, -95, -1, -95, -89, -89, -1, -1, -1, -1, -1, -1, -1, -1, -1,
    -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -93,
    -93, -93, -93, -93, -93, -93, -93, -93, -93, -93, -93, -93, -93, -93, -93, -93, -93, -93, -1, -93, -93, -93,
    -93, -93, -93, -93, -93, -1, -93, -1, -80, -93, -93, -93, -93, -93, -93, -1, -93, -93, -93, -93, -93, -93,
    -93, -93, -93, -93, -93, -93, -93, -93, -1, -93, -93, -93, -93, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
    -98, -94, -94, -73, -72, -71, -1, -89, -1, -1, -1, -70, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
    -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -98, -98, -1, -98, -98, -98,
    -1, -98, -98, -98, -98, -98, -1
  };
  
 

  public static int TZ_MOROC;
  public static int TZ_US;
  public static int TZ_BRZ;
  public static int TZ_PARA;
  public static int TZ_CANADA;
  public static int TZ_MEXICO;
  public static int TZ_EURO;
  public static int TZ_TC;
  public static int TZ_CUBA;
  public static int TZ_URUGUAY;
  public static int TZ_CHILE;
  public static int TZ_THULE;
  public static int TZ_NZAQ;
  public static int TZ_CHILEAQ;
  public static int TZ_JORDAN;
  public static int TZ_AZER;
  public static int TZ_LEBANON;
  public static int TZ_SYRIA;
  public static int TZ_ZION;
  public static int TZ_EUASIA;
  public static int TZ_IRAN;
  public static int TZ_AN;
  public static int TZ_AS;
  public static int TZ_AT;
  public static int TZ_LH;
  public static int TZ_AV;
  public static int TZ_WS;
  public static int TZ_NZ;
  public static int TZ_CHATHAM;
  public static int TZ_FIJI;
  public static int TZ_NAMIBIA;
  
  public static int BRZ_S;
  public static int BRZ_E;
  public static int BRZ_DST;
  
  public static int CANADA_S;
  public static int CANADA_E;
  public static int CANADA_DST;
 
  public static int MEXICO_S;
  public static int MEXICO_E;
  public static int MEXICO_DST;
  
  public static int US_S;
  public static int US_E;
  public static int US_DST;
    
  public static int EUASIA_S;
  public static int EUASIA_E;
  public static int EUASIA_DST;
  
  public static int CUBA_S;
  public static int CUBA_E;
  public static int CUBA_DST;
  
  public static int TC_S;
  public static int TC_E;
  public static int TC_DST;
  
  public static int SYRIA_S;
  public static int SYRIA_E;
  public static int SYRIA_DST;
 
  public static int LEBANON_S;
  public static int LEBANON_E;
  public static int LEBANON_DST; 
 
  public static int JORDAN_S;
  public static int JORDAN_E;
  public static int JORDAN_DST; 
 
  public static int AZER_S;
  public static int AZER_E;
  public static int AZER_DST;
 
  public static int ZION_S;
  public static int ZION_E;
  public static int ZION_DST;
    
  public static int CHILE_S;
  public static int CHILE_E;
  public static int CHILE_DST;
    
  public static int IRAN_S;
  public static int IRAN_E;
  public static int IRAN_DST;
  
  public static int PARA_S;
  public static int PARA_E;
  public static int PARA_DST;
 
  public static int URUGUAY_S;
  public static int URUGUAY_E;
  public static int URUGUAY_DST;
        
  public static int WS_S;
  public static int WS_E;
  public static int WS_DST;

  public static int FIJI_S;
  public static int FIJI_E;
  public static int FIJI_DST;
  
  public static int AT_S;
  public static int AT_E;
  public static int AT_DST;
           
   public static int CHATHAM_S;
   public static int CHATHAM_E;
   public static int CHATHAM_DST;
                         
			
   public static int CHILEAQ_S;
   public static int CHILEAQ_E;
   public static int CHILEAQ_DST;
                          
   
   public static int EURO_S;
   public static int EURO_E;
   public static int EURO_DST;
			    
   public static int THULE_S;
   public static int THULE_E;
   public static int THULE_DST;
  
   public static int LH_S;
   public static int LH_E;
   public static int LH_DST;

   public static int NZAQ_S;
   public static int NZAQ_E;
   public static int NZAQ_DST;
  
   public static int AV_S;
   public static int AV_E;
   public static int AV_DST;

   public static int AS_S;
   public static int AS_E;
   public static int AS_DST;

   public static int NZ_S;
   public static int NZ_E;
   public static int NZ_DST;
    

   public static int AN_S;
   public static int AN_E;
   public static int AN_DST;
			   
   public static int MOROC_S;
   public static int MOROC_E;
   public static int MOROC_DST;
    
   public static int NAMIBIA_S;
   public static int NAMIBIA_E;
   public static int NAMIBIA_DST;
    
//////////////////////////////////////////////////////////////////////////
// Lifecycle
//////////////////////////////////////////////////////////////////////////

  public void start()
  {
    // Only raises the flag; the real first refresh waits for execute() so that every slot has been
    // assigned.
    started = 1;
  }

///////////////////////////////////////////////////////////////////////////
// Methods
///////////////////////////////////////////////////////////////////////////

  public void changed(Slot slot)
  {
    // The base class handles the slot first, and the DST offset is then recomputed on top of
    // whatever it set.
    super.changed(slot);
    
    // update this.utcOffset including the current DST
    if (slot.name == KitConst.str0)
    {
      // now set UTC..now its time + DST.
      int newUtcOffset = getUTC() + getDST();
      // Writes the slot only when the value actually changes, so an unchanged offset is not
      // rewritten.
      if (super.utcOffset != newUtcOffset)
        setInt(teltaria.vm.datetime.KitConst.slotDateTimeService_utcOffset, newUtcOffset);
    }
    
    // Slot names are compared by reference with ==, so they must be the very same StrRef
    // constants.
    if ((slot.name == KitConst.str1) ||
	(slot.name == KitConst.str2))
      setDstRule();
  }

  /**
   * Does nothing unless start() has set started; it then makes sure a zone is configured,
   * refreshes, and clears the flag.
   */
  public void execute()
  {
    // Runs once after start; refresh is deferred until here so that
    // all slots are assigned first.
    if (started != 0) {
      // Falls back when tz equals KitConst.str3 or has zero length; the null test comes last in
      // the condition.
      if ((Str_n.equals(Buf_n.toStr(super.tz, Sys.context), KitConst.str3, Sys.context) != 0) ||
	  ((Str_n.length(Buf_n.toStr(super.tz, Sys.context), Sys.context) != 0) == false) ||
	  (super.tz == null == true))
	{
	  // no usable tz configured, fall back to the default zone
	  super.tz.copyFromStr(KitConst.str4);
	  // Passes the tz slot to changed() so the same name-based handling runs as for a direct edit
	  // of the zone.
	  changed(teltaria.vm.datetime.KitConst.slotDateTimeService_tz);
	}
      // Refreshes only after any default zone has been put in place.
      this.refresh();
      
      // Clearing the flag makes later execute calls no-ops until start() runs again.
      started = 0;
    }
  }
  
  /**
   * Periodic driver that returns 0 on every path; all of its work is gated by the elapsed-tick
   * check.
   */
  public byte work()
  {
    // Recomputes when more than 1,000,000,000 ticks have passed since lastRefreshTicks, and stores
    // the new tick count before refreshing.
    long now = Sys_n.ticks(Sys.context);
    if (now - super.lastRefreshTicks > 1000000000L)
    {
      super.lastRefreshTicks = now;
      // For a known zone it sets utcOffset to the base offset only; processDst then adds the DST
      // shift when enableDst is set.
      this.refresh();
      
      // If this timezone is known then use its offset else respect whatever is
      //   provided by OS.

      if (getTZIndex(Buf_n.toStr(super.tz, Sys.context)) != -1)
        setInt(teltaria.vm.datetime.KitConst.slotDateTimeService_utcOffset, getUTC()); // if using DST, this will be incorrect
      
      // Either runs the DST decision or forces isDst to 0. Afterwards currentTime is rebuilt from
      // the inherited calendar fields as they stand after refresh.
      if (enableDst != 0)
	processDst();
      else
	setBool(KitConst.slotDateTimeServiceStd_isDst, (byte)0);
      
      // Refresh currentTime
      setTimeStr(this.currentTime,
		 (int)(this.day & 0xff),(int)(this.month & 0xff),(int)this.year,
                 (int)(this.hour & 0xff),(int)(this.minute & 0xff),(int)(this.second & 0xff),
                 (int)(this.dayOfWeek & 0xff));
    
    }

    // The returned 0 is fixed and does not depend on whether a refresh happened.
    return (byte)0;
  }
  
  /**
   * Current time in nanoseconds from the native layer; processDst feeds this value to
   * DateTime.fromNanos.
   */
  public long now()
  { 
    return DateTimeServiceStd_n.doNow(Sys.context);
  }
  
  /**
   * Offset from the native layer; getUTC uses it only when osUtcOffset is non-zero.
   */
  public int getUtcOffset()
  {
    return DateTimeServiceStd_n.doGetUtcOffset(Sys.context);
  }
  
  /**
   * Passes the tick value straight to the native clock setter.
   */
  public void setClock(long ticks)
  {
    DateTimeServiceStd_n.doSetClock(ticks, Sys.context);
  }
  
  /**
   * Rebuilds the DST rule for the current zone, the same as setDstRule.
   */
  public void defaultDstRule()
  {
    setDstRule();
  }
  
  /**
   * Unpacks the zone's packed start and end numbers into the Dst* slots. It does nothing for an
   * unknown zone; otherwise it sets the base offset, resets every DST slot, and then fills them
   * again if the zone has a rule.
   */
  public void setDstRule()
  {
    int idx = getTZIndex(Buf_n.toStr(super.tz, Sys.context));
    
    // only use known time zones
    if (idx == -1)
      return;
      
    // Base offset without DST, written before resetDST clears isDst.
    setInt(teltaria.vm.datetime.KitConst.slotDateTimeService_utcOffset, getUTC()); // if using DST, this will be incorrect
    
    // Clears the old rule so that a zone without DST keeps enableDst at 0 and default start and
    // end values.
    resetDST();
    
    // Rule ids are negative, and -1 means no DST; any other id enables DST and is unpacked below.
    if (tzDst[idx] != -1)
    {
      setBool(KitConst.slotDateTimeServiceStd_enableDst, (byte)1);
      // rules are encoded as decimal digits:
      // [format-1][dow][day:2][month:2][hour:2][minute:2], negative for UTC format
      int ds = getDSTStart(idx);
      // Both numbers come from switches keyed on tzDst[idx].
      int de = getDSTEnd(idx);
      
      int timeFormat = 0;
      int month = 0;
      int day = 0;
      int dayOfWeek = 0;
      int start = 0;
      int finish = 0;

      // A negative number means UTC format 0; the sign is dropped so the digit fields below work
      // the same as for positive numbers.
      if (ds < 0)
      {
        timeFormat = 0;
        ds = ds * -1;
      }
      else
      {
        // The billions digit d gives format d+1, so 1xxxxxxxxx gives 2 (wall clock) and a number
        // below 1,000,000,000 gives 1 (standard).
        timeFormat = (ds/1000000000)+1;
      }
      // Worked case 1008030200: after the format digit 8030200 remains, giving dow 0, day 8, month
      // 3, hour 2 and minute 0, so the start is read as "first weekday 0 on or after 8 March,
      // 02:00 wall clock".
      ds = ds %1000000000;
      dayOfWeek = ds / 100000000;
      ds = ds % 100000000;
      day = ds / 1000000; 
      ds = ds % 1000000; 
      month = ds / 10000; 
      ds = ds % 10000; 
      start = ds / 100; 
      ds = ds % 100;
      finish = ds;
      setInt(KitConst.slotDateTimeServiceStd_DstStartTimeFormat, timeFormat);
      setInt(KitConst.slotDateTimeServiceStd_DstStartMonth, month);
      setInt(KitConst.slotDateTimeServiceStd_DstStartHour, start);
      setInt(KitConst.slotDateTimeServiceStd_DstStartMinute, finish);
      // Weekday 7 is stored as 0 because it marks an exact date; the same 7 selects DstStartOn 2
      // below.
      setInt(KitConst.slotDateTimeServiceStd_DstStartDOW, (dayOfWeek == 7)?0:dayOfWeek);
      // A day of 99 means the last matching weekday of the month; DstStartDay is set to 1 because
      // getStartDst computes the real starting day itself.
      if (day == 99)
      {
        setInt(KitConst.slotDateTimeServiceStd_DstStartOn, 1);
        setInt(KitConst.slotDateTimeServiceStd_DstStartDay, 1);
      }
      else
      {
        setInt(KitConst.slotDateTimeServiceStd_DstStartDay, day);
        if (dayOfWeek == 7)
          setInt(KitConst.slotDateTimeServiceStd_DstStartOn, 2);
        else
          setInt(KitConst.slotDateTimeServiceStd_DstStartOn, 0);
      }

      // Same decoding for the end rule. For example -99100100 gives format 0, dow 0, day 99, month
      // 10, 01:00, so DstEndOn is 1 and DstEndDay is 1.
      if (de < 0)
      {
        timeFormat = 0;
        de = de * -1;
      }
      else
      {
        timeFormat = (de/1000000000)+1;
      }
      de = de %1000000000;
      dayOfWeek = de / 100000000;
      de = de % 100000000;
      day = de / 1000000; 
      de = de % 1000000; 
      month = de / 10000; 
      de = de % 10000; 
      start = de / 100; 
      de = de % 100;
      finish = de;
      setInt(KitConst.slotDateTimeServiceStd_DstEndTimeFormat, timeFormat);
      setInt(KitConst.slotDateTimeServiceStd_DstEndMonth, month);
      setInt(KitConst.slotDateTimeServiceStd_DstEndHour, start);
      setInt(KitConst.slotDateTimeServiceStd_DstEndMinute, finish);
      setInt(KitConst.slotDateTimeServiceStd_DstEndDOW, (dayOfWeek == 7)?0:dayOfWeek);
      if (day == 99)
      {
        setInt(KitConst.slotDateTimeServiceStd_DstEndOn, 1);
        setInt(KitConst.slotDateTimeServiceStd_DstEndDay, 1);
      }
      else
      {
        setInt(KitConst.slotDateTimeServiceStd_DstEndDay, day);
        if (dayOfWeek == 7)
          setInt(KitConst.slotDateTimeServiceStd_DstEndOn, 2);
        else
          setInt(KitConst.slotDateTimeServiceStd_DstEndOn, 0);
      }

      // getDSTOffset returns minutes; the slot holds seconds.
      setInt(KitConst.slotDateTimeServiceStd_dstOffset, getDSTOffset(idx)*60); 
    }

  }
  
  /*
  0 - UTC
  1 - Standard
  2 - Wall Clock
  */
  public void processDst()
  { 
    // Works out whether now lies inside the DST window and leaves this.dst holding the next
    // transition. Rules whose end month is below their start month wrap over the new year.
    // Date-times are compared as getDTint month-day-hour-minute integers within one year.
    int start, finish, end, current;
    boolean dst = false;
    
    long now = now();
    // current is the time in the start rule's format. getCurrentIn overwrites this.dst, which the
    // end-time step then replaces.
    current = (int)getCurrentIn((int)(DstStartTimeFormat & 0xff), now);
    // For a wall-clock end rule the current time is expressed with dstOffset always added,
    // whatever isDst says; this.dst keeps that result, and its month drives the branch choice
    // below.
    if ((DstEndTimeFormat & 0xff) == 2)
    {
      this.dst.reset();
      this.dst.utcOffset = getUTC() + this.dstOffset; 
      this.dst.fromNanos(now);
      end = getDTint(this.dst);
    }
    else
      end = (int)getCurrentIn((int)(DstEndTimeFormat & 0xff), now);
      
    // End month below start month, for example start in 9 and end in 4: months 9..12 take the
    // first branch, 1..4 the second, and 5..8 the third.
    if ((DstEndMonth & 0xff) < (DstStartMonth & 0xff))
    {
      // Southern Hemisphere
      if ((this.dst.month & 0xff) >= (DstStartMonth & 0xff)) // no question
      {
        // Builds this year's start so its getDTint can be compared with current.
        this.getStartDst(super.year);
        // at or after DstSmonth/DstSday/DstShour/DstSminute
        if (current >= ((this.dst.month & 0xff) * 1000000) + ((this.dst.day & 0xff) * 10000) + ((this.dst.hour & 0xff) * 100) + (this.dst.minute & 0xff))
        {
          // yes after start
          this.getEndDst((int)((this.dst.year & 0xffff)+1));
          // Past the start, so DST is on, and the next transition is the end in the following
          // year.
          dst = true;
        }
        else
          this.getStartDst(super.year);
      }
      else if ((this.dst.month & 0xff) <= (DstEndMonth & 0xff)) // no question
      {
        // Builds this year's end for comparison with the end-format time.
        this.getEndDst(super.year);
        // before DstEmonth/DstEday/DstEhour/DstEminute
        if (end < ((this.dst.month & 0xff) * 1000000) + ((this.dst.day & 0xff) * 10000) + ((this.dst.hour & 0xff) * 100) + (this.dst.minute & 0xff))
        {
          // yes before end
          this.getEndDst(super.year);
          // Still before the end, so DST is on, and this.dst already holds this year's end as the
          // next transition.
          dst = true;
        }
        else
          this.getStartDst((int)(this.dst.year & 0xffff));
        // no after end
      }
      else
      {
        // Between the end and start months DST is off, and the next transition is the start in
        // this year.
        this.getStartDst((int)(this.dst.year & 0xffff));
      }
    }
    else // Northern Hemisphere
    {
      // Start month <= end month: DST can only apply inside the months from start to end, and the
      // exact start and end date-times settle the edges.
      if ((this.dst.month & 0xff) >= (DstStartMonth & 0xff) && (this.dst.month & 0xff) <= (DstEndMonth & 0xff)) // no question
      {
        this.getStartDst(super.year);
        // Worked case: start resolves to 10 March 02:00, giving 3100200, and end to 3 November
        // 02:00, giving 11030200; 4 July 12:00 is 7041200, which is at or past the start and below
        // the finish, so DST is on.
        start = ((this.dst.month & 0xff) * 1000000) + ((this.dst.day & 0xff) * 10000) + ((this.dst.hour & 0xff) * 100) + (this.dst.minute & 0xff);
        this.getEndDst(super.year);
        finish = ((this.dst.month & 0xff) * 1000000) + ((this.dst.day & 0xff) * 10000) + ((this.dst.hour & 0xff) * 100) + (this.dst.minute & 0xff);
        // Before this year's start the next transition is that start; at or past the end it is
        // next year's start; otherwise DST is on and the next transition is this year's end.
        if (current < start)
          this.getStartDst((int)(this.dst.year & 0xffff));
        else if (end >= finish)
          this.getStartDst((int)((this.dst.year & 0xffff)+1));
        else
        {
          this.getEndDst((int)(this.dst.year & 0xffff));
          dst = true;
        }
      }
      else if ((this.dst.month & 0xff) < (DstStartMonth & 0xff)) // no question
      {
        // Before the start month DST is off, and the next transition is this year's start.
        this.getStartDst((int)(this.dst.year & 0xffff));
      }
      else if ((this.dst.month & 0xff) > (DstEndMonth & 0xff)) // no question
      {
        // After the end month DST is off, and the next transition is next year's start.
        this.getStartDst((int)((this.dst.year & 0xffff)+1));
      }
    }
    
     
    // isDst must be stored before the offset, because getDST reads it.
    setBool(KitConst.slotDateTimeServiceStd_isDst, (byte)(dst ? 1 : 0)); 
    setInt(teltaria.vm.datetime.KitConst.slotDateTimeService_utcOffset, getUTC() + getDST());
    // Refresh runs after utcOffset includes the DST shift.
    this.refresh();
    
    // Takes the transition instant from this.dst before the object is reused.
    now = this.dst.toNanos();
    
    this.dst.utcOffset = super.utcOffset;
    // Re-expresses the transition in the newly set utcOffset, so nextDst shows it in the current
    // local offset.
    this.dst.fromNanos(now);
    updateNextDst();
  }
  
  /**
   * Packs month*1,000,000 + day*10,000 + hour*100 + minute, so integer order matches calendar
   * order within one year; 27 October 01:30 gives 10270130.
   */
  public int getDTint(DateTime dst)
  {
    return ((dst.month & 0xff) * 1000000) + ((dst.day & 0xff) * 10000) + ((dst.hour & 0xff) * 100) + (dst.minute & 0xff);
  }
  
  /**
   * Fills this.dst with now in the requested offset (0 UTC, 1 standard, anything else wall clock)
   * and returns its getDTint.
   */
  public int getCurrentIn(int format, long now)
  {
    this.dst.reset();
    switch (format)
    {
      case 0: // UTC
        this.dst.utcOffset = 0;
        this.dst.fromNanos(now);
        break;
      
      case 1: // STD
        this.dst.utcOffset = getUTC();
        this.dst.fromNanos(now);
        break;
        
      case 2: // Wall
        this.dst.utcOffset = getUTC() + getDST();
        this.dst.fromNanos(now);
        break;

      default:
        this.dst.utcOffset = getUTC() + getDST();
        this.dst.fromNanos(now);
        break;
    };

    return getDTint(this.dst);
  }
  
  /**
   * Builds the start transition for the given year in this.dst and returns that same object. The
   * month and time come from the Dst start slots; the day is exact, or the result of a weekday
   * search forward or backward.
   */
  public DateTime getStartDst(int year)
  {    

    this.dst.reset();
    switch (DstStartTimeFormat & 0xff)
    {
      case 0: // UTC
        this.dst.utcOffset = 0;
        break;
      
      case 1: // STD
        this.dst.utcOffset = getUTC();
        break;
        
      case 2: // Wall
        this.dst.utcOffset = getUTC() + getDST();
        break;

      default:
        this.dst.utcOffset = getUTC() + getDST();
        break;
    };
    
    this.dst.year = (short)year;
    // Month comes straight from DstStartMonth; for the last-day path a value outside 1..12 falls
    // through to 31.
    this.dst.month = (byte)(DstStartMonth & 0xff);
    // "last" rules start from the last day of the month
    if ((DstStartOn & 0xff) == 1)
    {
      // In "last" mode the search begins on the month's final day: 31 or 30 days by month number.
      if (
	   ((this.dst.month & 0xff) == 1) || 
	   ((this.dst.month & 0xff) == 3) ||
           ((this.dst.month & 0xff) == 5) || 
	   ((this.dst.month & 0xff) == 7) ||
           ((this.dst.month & 0xff) == 8) || 
	   ((this.dst.month & 0xff) == 10) ||
           ((this.dst.month & 0xff) == 12))
      {
	this.dst.day = (byte)31;
      }
      else if (
		 ((this.dst.month & 0xff) == 4) ||
		 ((this.dst.month & 0xff) == 6) ||
		 ((this.dst.month & 0xff) == 9) ||
		 ((this.dst.month & 0xff) == 11))
	{
	  this.dst.day = (byte)30;
	}
      else if ((this.dst.month & 0xff) == 2)
	{
          // February has 29 days whenever the year is divisible by four, and 28 otherwise.
          if (((this.dst.year & 0xffff) >= 0) && ((this.dst.year & 0xffff) %4 == 0)) // are we a leap year!?
	    {
	      this.dst.day = (byte)29;
	    }
	  else
	    this.dst.day = (byte)28;
	}
      else
	this.dst.day = (byte)31;
    }
    else
      this.dst.day = (byte)(DstStartDay & 0xff);

    this.dst.hour = (byte)(DstStartHour & 0xff);
    this.dst.minute = (byte)(DstStartMinute & 0xff);
    this.dst.second = (byte)0;

    // The round trip through nanoseconds fills in dayOfWeek for the chosen date.
    long now = this.dst.toNanos();
    this.dst.fromNanos(now); // recomputes the day of week
  
    // Mode 2 keeps the exact date even when its weekday differs from DstStartDOW.
    if ((DstStartOn & 0xff) == 2) // exact date, no day-of-week search
      return this.dst;
 
    // otherwise search for the matching day of week
    while ((this.dst.dayOfWeek & 0xff) != (DstStartDOW & 0xff))
    {
      // step one day forward (on or after) or one day back (last)
      if ((DstStartOn & 0xff) == 0)
        now += 86400000000000L;
      else
        now -= 86400000000000L;
        
      // Each step moves exactly 86400000000000 ns (one day) at a fixed utcOffset, so hour and
      // minute stay the same. The loop ends within six steps when DstStartDOW is a value that
      // dayOfWeek can take.
      this.dst.fromNanos(now);
    }
    
    return this.dst; 
  }

  /**
   * Same construction as getStartDst, but driven by the Dst end slots; the result is also left in
   * this.dst.
   */
  public DateTime getEndDst(int year)
  {
    this.dst.reset();
    switch (DstEndTimeFormat & 0xff)
    {
      case 0: // UTC
        this.dst.utcOffset = 0;
        break;
      
      case 1: // STD
        this.dst.utcOffset = getUTC();
        break;
        
      case 2: // Wall
        this.dst.utcOffset = getUTC() + getDST();
        break;

      default:
        this.dst.utcOffset = getUTC() + getDST();
        break;
    };

    this.dst.year = (short)year;  // set the year
    this.dst.month = (byte)(DstEndMonth & 0xff);
    // "last" rules start from the last day of the month
    if ((DstEndOn & 0xff) == 1)
    {
      if (
	   ((this.dst.month & 0xff) == 1) || 
	   ((this.dst.month & 0xff) == 3) ||
           ((this.dst.month & 0xff) == 5) || 
	   ((this.dst.month & 0xff) == 7) ||
           ((this.dst.month & 0xff) == 8) || 
	   ((this.dst.month & 0xff) == 10) ||
           ((this.dst.month & 0xff) == 12))
      {
	this.dst.day = (byte)31;
      }
      else if (
		 ((this.dst.month & 0xff) == 4) ||
		 ((this.dst.month & 0xff) == 6) ||
		 ((this.dst.month & 0xff) == 9) ||
		 ((this.dst.month & 0xff) == 11))
	{
	  this.dst.day = (byte)30;
	}
      else if ((this.dst.month & 0xff) == 2)
	{
          if (((this.dst.year & 0xffff) >= 0) && ((this.dst.year & 0xffff) %4 == 0)) // are we a leap year!?
	    {
	      this.dst.day = (byte)29;
	    }
	  else
	    this.dst.day = (byte)28;
	}
      else
	this.dst.day = (byte)31;
    }
    else
      this.dst.day = (byte)(DstEndDay & 0xff);

    this.dst.hour = (byte)(DstEndHour & 0xff);
    this.dst.minute = (byte)(DstEndMinute & 0xff);
    this.dst.second = (byte)0;
    
    long now = this.dst.toNanos();
    this.dst.fromNanos(now); // recomputes the day of week
    
    if ((DstEndOn & 0xff) == 2) // exact date, no day-of-week search
      return this.dst;
                
    // otherwise search for the matching day of week
    while ((this.dst.dayOfWeek & 0xff) != (DstEndDOW & 0xff))
    {
      // step one day forward (on or after) or one day back (last)
      if ((DstEndOn & 0xff) == 0)
        now += 86400000000000L;
      else
        now -= 86400000000000L;
        
      this.dst.fromNanos(now);
    }
        
    return this.dst; // found compatible End Date
  }
 
  /**
   * Writes day, month initial, year, hour, minute, second and weekday initial, separated by fixed
   * strings, into dest. Each piece is appended by writebuff, so dest ends with a single
   * terminating zero byte.
   */
  public void setTimeStr(Buf dest, int day, int month, int year, int hour, int minute, int second, int dow)
  {
    // Zeroes the bytes currently in use before dest.clear(), so characters from a longer earlier
    // string are not left behind.
    clearbuff(dest);
    dest.clear();
    
    // Add day
    if (day < 10)
      writebuff(dest, KitConst.str5);
    // Values below 10 get KitConst.str5 written in front of them first; the same rule applies to
    // hour, minute and second below.
    writebuff(dest, Sys_n.intStr(day, Sys.context));
    writebuff(dest, KitConst.str6);
    
    // Add month
    writebuff(dest, monthInitial[month-1]);

    writebuff(dest, KitConst.str6);
    
    // Add year
    writebuff(dest, Sys_n.intStr(year, Sys.context));

    writebuff(dest, KitConst.str7);
    
    //Add hours
    if (hour < 10)
      writebuff(dest, KitConst.str5);

    writebuff(dest, Sys_n.intStr(hour, Sys.context));
    writebuff(dest, KitConst.str8);

    //Add minutes
    if (minute < 10)
      writebuff(dest, KitConst.str5);

    writebuff(dest, Sys_n.intStr(minute, Sys.context));
    writebuff(dest, KitConst.str8);

    // Add seconds
    if (second < 10)
      writebuff(dest, KitConst.str5);

    writebuff(dest, Sys_n.intStr(second, Sys.context));
    writebuff(dest, KitConst.str7);
    
    // Add day of Week
    writebuff(dest, daysInitial[dow]);

    // The closing separator also leaves room for updateNextDst to append its suffix after it.
    writebuff(dest, KitConst.str7);
  }

  /**
   * Formats the transition that processDst left in this.dst and appends one of two suffixes
   * depending on isDst.
   */
  public void updateNextDst()
  {
    setTimeStr(this.nextDst, 
               this.dst.day & 0xff, 
	       this.dst.month & 0xff, 
	       (int)(this.dst.year & 0xffff), 
	       (int)(this.dst.hour & 0xff), 
	       this.dst.minute & 0xff, 
	       this.dst.second & 0xff, 
	       this.dst.dayOfWeek & 0xff);
    
    // writebuff overwrites the terminator left by setTimeStr, so the suffix joins the same string.
    if (isDst != 0)
      writebuff(this.nextDst, KitConst.str9);
    else
      writebuff(this.nextDst, KitConst.str10);
    
    // The buffer is edited in place instead of through a setter, so the slot change is announced
    // explicitly.
    changed(KitConst.slotDateTimeServiceStd_nextDst);
  }
  
  /**
   * Linear search of the first tzCount names; the first match wins when names repeat.
   */
  public int getTZIndex(StrRef string)
  {
    boolean found = false;
    int index = 0;
    
    while ((index < tzCount) && !found)
    {
      if (Str_n.equals(string, tzRange[index], Sys.context) != 0)
	found = true;
      index++;
    }
    
    // index has already been incremented past the match, so a match at entry 5 leaves index 6 and
    // returns 5.
    return ((found) ? (index-1) : -1);
  }
  
  /**
   * Offset in minutes east of GMT for the configured zone, or -1 when the zone is not in the
   * table.
   */
  public int getTZOffset()
  {
    int x = getTZIndex(Buf_n.toStr(super.tz, Sys.context));
    
    if ((x == -1) == false)
      return tzOffset[x];
    else
      return -1;
  }

  /**
   * Rule id for the configured zone: -1 both for no DST and for an unknown zone.
   */
  public int getTZDSTrule()
  {
    int x =  getTZIndex(Buf_n.toStr(super.tz, Sys.context));
    
    if ((x == -1) == false)
      return tzDst[x];
    else
      return -1;
  }
  
  /**
   * Base offset in seconds, never including DST; returns -1 when tz is not a known zone.
   */
  public int getUTC()
  {
    /* only rely on OS if assigned. Otherwise respect the setting of Std.tz. */
    int x = getTZIndex(Buf_n.toStr(super.tz, Sys.context));
    
    if (x == -1)
      return -1;
    
    // A non-zero osUtcOffset means the platform value is used; otherwise table minutes times 60,
    // so 330 becomes 19800.
    if (super.osUtcOffset != 0)
      return getUtcOffset();  // OS offset, which does not include DST.
    else
      return tzOffset[x] * 60;   // tz offset, not including DST
  }
  
  /**
   * Returns the DST shift in seconds only while isDst is set; getUTC() + getDST() gives the wall
   * offset.
   */
  public int getDST()
  {
    return (isDst != 0) ? dstOffset : 0;
  }
  
  /**
   * Puts every DST slot back to a neutral rule: disabled, not active, a 3600-second shift, and
   * start and end at 1 January 00:00.
   */
  public void resetDST()
  {
    setBool(KitConst.slotDateTimeServiceStd_enableDst, (byte)0);
    setBool(KitConst.slotDateTimeServiceStd_isDst, (byte)0);
    setInt(KitConst.slotDateTimeServiceStd_dstOffset, 3600);
    setInt(KitConst.slotDateTimeServiceStd_DstStartTimeFormat, 0); 
    setInt(KitConst.slotDateTimeServiceStd_DstStartOn, 0);         
    setInt(KitConst.slotDateTimeServiceStd_DstStartDOW, 0);         
    setInt(KitConst.slotDateTimeServiceStd_DstStartMonth, 1);      
    setInt(KitConst.slotDateTimeServiceStd_DstStartDay, 1);        
    setInt(KitConst.slotDateTimeServiceStd_DstStartHour, 0);       
    setInt(KitConst.slotDateTimeServiceStd_DstStartMinute, 0);     
  
    setInt(KitConst.slotDateTimeServiceStd_DstEndTimeFormat, 0); 
    setInt(KitConst.slotDateTimeServiceStd_DstEndOn, 0);         
    setInt(KitConst.slotDateTimeServiceStd_DstEndDOW, 0);         
    setInt(KitConst.slotDateTimeServiceStd_DstEndMonth, 1);      
    setInt(KitConst.slotDateTimeServiceStd_DstEndDay, 1);        
    setInt(KitConst.slotDateTimeServiceStd_DstEndHour, 0);       
    setInt(KitConst.slotDateTimeServiceStd_DstEndMinute, 0);     
  }
  

  /**
   * Packed start number for the zone's rule id, in the digit layout setDstRule unpacks; only
   * called when tzDst[TZindex] is not -1.
   */
  public int getDSTStart(int TZindex)
  {
    switch(tzDst[TZindex])
    {
      case -99:
        return 1099040200; 
      case -98:
        return 1008030200;
      case -97:
        return 1015100000;
      case -96:
        return 1001100000 ;
      case -95:
        return 1008030200;
      case -94:
        return 1001040200; 
      case -93:
        // Negative form: format 0 (UTC); 99030100 gives last weekday 0 of month 3 at 01:00.
        return -99030100 ;
      case -92:
        return 1008030200;
      case -91:
        // With no billions digit this decodes to format 1 (standard): weekday 0 on or after day 8
        // of month 3, 00:00.
        return 8030000;
      case -90:
        return 1001100200;
      case -89:
	return -9100400;
      case -88:
        return 1008030200;
      case -87:
	return 99090200;
      case -86:
	return -9100400;
      case -85:
	return -9100400;
      case -84:
	return  1099030400;
      case -83:
	return  1099030000;
      case -82:
	// Format 2, weekday 5, day 99: last weekday 5 of month 3 at 00:00.
	return  1599030000;
      case -81:
	return  1523030200;
      case -80:
	return  -99030100;  
      case -79:
	// Weekday digit 7 makes this an exact date, day 22 of month 3 at 00:00 wall clock.
	return  1722030000;
      case -78:
	return 1100200;
      case -77:
	return 1100200;
      case -76:
	return 1100200;
      case -75:
	return 1001100200;
      case -74:
	return 1100200;
      case -73:
	return 1099090300;
      case -72:
	return 99090200;
      case -71:
	// Format 1, day 99 of month 9, hour 2 and minute 45: the minute field is the only non-zero one
	// here.
	return 99090245;
      case -70:
	return 1018100200;
      case -69:
	return 1001090200;
      
      default:
        return -1;
    }
  } 

  
  /**
   * Packed end number for the zone's rule id, in the same layout as getDSTStart.
   */
  public int getDSTEnd(int TZindex)
  {
    switch(tzDst[TZindex])
    {
      case -99:
        return 1099090300; 
      case -98:
        return 1001110200;
      case -97:
        return 1015020000;
      case -96:
        return 1008040000 ;
      case -95:
        return 1001110200;
      case -94:
        return 1099100200; 
      case -93:
        return -99100100 ;
      case -92:
        return 1001110200;
      case -91:
        return 99100000;
      case -90:
        return 1008030200;
      case -89:
	return -9030300;
      case -88:
        return 1001110200;
      case -87:
	return  1040200;
      case -86:
	return -9030300;
      case -85:
	return -9030300;
      case -84:
	return  1099100500;
      case -83:
	return  1099100000;
      case -82:
	return  1599100000;
      case -81:
	return  1002100200;
      case -80:
	return  -99100100;  
      case -79:
	return  1722090000;
      case -78:
	return 1040200;
      case -77:
	return 1040200;
      case -76:
	return 1040200;
      case -75:
	return 1001040200;
      case -74:
	return 1040200;
      case -73:
	return 1001040400;
      case -72:
	return 1040200;
      case -71:
	return 1040245;
      case -70:
	return 1018010300;
      case -69:
	return 1001040200;

      default:
        return -1;
     }
  }	 

  // DST shift in minutes
  public int getDSTOffset(int TZindex)
  {
    // DST shift in minutes for the rule id; setDstRule multiplies it by 60 into dstOffset, and
    // unknown ids give 0.
    switch(tzDst[TZindex])
    {
      case -99:
        return 60;
      case -98:
        return 60;
      case -97:
        return 60;
      case -96:
        return 60;
      case -95:
        return 60;
      case -94:
        return 60;
      case -93:
  	return 60;
      case -92:
        return 60;
      case -91:
	return 60;
      case -90:
	return 60;
      case -89:
	return 60;
      case -88:
	return 60;
      case -87:
	return 60;
      case -86:
	return 60;
      case -85:
	return 60;
      case -84:
	return  60;
      case -83:
	return  60;
      case -82:
	return  60;
      case -81:
	return  60;
      case -80:
	return  60;  
      case -79:
	return  60;
      case -78:
	return 60;
      case -77:
	return 60;
      case -76:
	return 60;
      case -75:
	// The only rule with a 30-minute shift, stored as 1800 seconds.
	return 30;
      case -74:
	return 60;
      case -73:
	return 60;
      case -72:
	return 60;
      case -71:
	return 60;
      case -70:
	return 60;
      case -69:
	return 60;
  
      default:
        return 0;
    }
  }

  /**
   * Appends string to buff as single bytes, keeping the invariant that size counts a trailing zero
   * byte. The text plus that zero must fit in buff.bytes, or the array index fails.
   */
  public void writebuff(Buf buff, StrRef string)
  {
    int freeIndex = 0;
    int maxChars = 0;
    
    Str_n.toBytes(string, Sys.context);
    
    maxChars = Str_n.length(string, Sys.context);
    freeIndex = ((buff.size & 0xffff) == 0) == false ? (buff.size & 0xffff) - 1 : 0;
    
    // Steps back over the previous zero so appends chain: an empty buffer plus "ab" reaches size
    // 3, and adding "c" then gives size 4.
    if ((buff.size & 0xffff) > 0) // overwrite the previous terminating null
      buff.size = (short)((buff.size & 0xffff)-1);
    
    for (int i = 0; i < Str_n.length(string, Sys.context); i++)
    {
      // Each character is cast to a byte, so only its low eight bits are kept.
      buff.bytes[buff.size & 0xffff] = (byte)Str_n.get(string, i, Sys.context);
      buff.size = (short)((buff.size & 0xffff)+1);
    }
      
    // New terminator, counted in size.
    buff.bytes[buff.size & 0xffff] = (byte)0x00;  
    buff.size = (short)((buff.size & 0xffff)+1);
  }

  /**
   * Zeroes bytes 0..size-1 and leaves size unchanged.
   */
  public void clearbuff(Buf buff)
  {
    int maxChars = 0;
    maxChars = buff.size & 0xffff;
      
    for (int i = 0; i < maxChars; i++)
      buff.bytes[i] = (byte)0x0;
      
  }
  
//////////////////////////////////////////////////////////////////////////
// Methods
///////////////////////////////////////////////////////////////////////////
  public void _iInit() {
    // Base initialisation runs first, then the type id, buffers and defaults of this class.
    super._iInit();
    ((Component)this).type = KitConst.typeDateTimeServiceStd;
    // Both text buffers are initialised with 50, which has to hold a full setTimeStr result plus a
    // suffix and the zero.
    this.currentTime._iInit(50);
    this.nextDst._iInit(50);
    // nextDst starts as KitConst.str6 until the first processDst overwrites it.
    nextDst.copyFromStr(KitConst.str6);
    dstOffset = 3600;
    started = 0;
    dst._iInit();
    // Limits getTZIndex to the first 520 names of tzRange.
    tzCount = 520;
  }
}
