/*
 * Holds integer attribute ids grouped into public static int arrays. Some arrays are followed by a
 * run of int fields whose values are positions inside that array. No method runs here: a caller
 * reads an array and uses a matching index field to pick one slot, so
 * styleable11[styleable11Index3] yields 2130969029. Every field is set once when the class
 * initializes, but none is final, so any code can reassign a field or overwrite an array element,
 * and every later reader sees the change. An index field is correct only while its array keeps its
 * present order, and a shared id usually sits at a different position in each array.
 */
package app.resources3;

/**
 * Attribute resource id arrays, each followed by the indices of its attributes.
 */
public final class ResourceIds {
    /**
     * Holds 29 ids in ascending order and has no index fields of its own, so callers must count
     * positions by hand. For example, 2130969029 sits at position 12 here (positions 0 to 11 hold
     * the twelve smaller ids), while the same id is position 3 in styleable11.
     */
    public static int[] styleableAttrs = {2130968659, 2130968666, 2130968667, 2130968920, 2130968921, 2130968922,
            2130968923, 2130968924, 2130968925, 2130968966, 2130968989, 2130968990, 2130969029, 2130969171, 2130969179,
            2130969185, 2130969186, 2130969208, 2130969228, 2130969252, 2130969406, 2130969686, 2130969773, 2130969781,
            2130969782, 2130969996, 2130970000, 2130970142, 2130970156};
    /**
     * A one-element array whose only id, 16842931, is also the first entry of styleable44,
     * styleable69 and styleable102. Each of these is its own array object, so writing
     * styleable2[0] leaves the other three unchanged.
     */
    public static int[] styleable2 = {16842931};
    /**
     * A single id at position 0. The same value also opens styleable27, where it is likewise
     * position 0, but the two arrays share no storage.
     */
    public static int[] styleable3 = {16843071};
    /**
     * Has length 0, so a loop over it does nothing, and reading any element throws
     * ArrayIndexOutOfBoundsException. emptyIds2 further down is a separate object with the same
     * contents, so the two compare unequal with == but equal with Arrays.equals.
     */
    public static int[] emptyIds = new int[0];
    /**
     * Five of these six ids also appear in styleableAttrs, but at other positions: 2130969171 is
     * position 3 here and position 13 there. Only 2130968835 is unique to this array, so a
     * position taken from one array never carries over to the other.
     */
    public static int[] shortStyleableAttrs = {2130968659, 2130968666, 2130968835, 2130969171, 2130970000, 2130970156};
    /**
     * Two ascending ids with no index fields: position 0 holds 2130969063 and position 1 holds
     * 2130969235.
     */
    public static int[] pairAttrs = {2130969063, 2130969235};
    /**
     * Eight entries in ascending order. The single id that starts with 1684, 16842994, comes first
     * at position 0, ahead of the seven ids that start with 2130.
     */
    public static int[] widgetAttrs = {16842994, 2130968738, 2130968741, 2130969394, 2130969395, 2130969681, 2130969932,
            2130969941};
    /**
     * Same six ids in the same order as styleable124, yet a distinct array object. Writing into
     * one does not change the other, and == between them is false.
     */
    public static int[] colorAttrs = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Position 1, 16843161, is also position 0 of styleable10 and the only entry of styleable125.
     */
    public static int[] textAttrs = {16842960, 16843161};
    /**
     * Four ascending ids. 16843161 at position 0 is followed by three consecutive values, 16843849
     * to 16843851.
     */
    public static int[] styleable10 = {16843161, 16843849, 16843850, 16843851};
    /**
     * Nine entries, and the index fields below cover positions 0 through 8, one field per slot.
     * For example, styleable11Index8 is 8 and picks 2130969986, the last element.
     */
    public static int[] styleable11 = {16842964, 16843919, 16844096, 2130969029, 2130969064, 2130969383, 2130969384,
            2130969385, 2130969986};
    /**
     * Has no initializer, so Java gives it 0 at class initialization, which selects 16842964. Each
     * Index0 field in this class is declared the same way and relies on that default.
     */
    public static int styleable11Index0;
    public static int styleable11Index1 = 1;
    public static int styleable11Index2 = 2;
    public static int styleable11Index3 = 3;
    public static int styleable11Index4 = 4;
    public static int styleable11Index5 = 5;
    public static int styleable11Index6 = 6;
    public static int styleable11Index7 = 7;
    public static int styleable11Index8 = 8;
    /**
     * Four ascending ids with no index fields: two adjacent pairs, 2130969977 and 2130969978, then
     * 2130969982 and 2130969983.
     */
    public static int[] mainAttrs = {2130969977, 2130969978, 2130969982, 2130969983};
    /**
     * Three consecutive ids, 2130969374 to 2130969376. The three fields after this array give
     * their positions, so tripleAttrs[tripleAttrsIndex2] yields 2130969376.
     */
    public static int[] tripleAttrs = {2130969374, 2130969375, 2130969376};
    public static int tripleAttrsIndex0;
    public static int tripleAttrsIndex1 = 1;
    public static int tripleAttrsIndex2 = 2;
    /**
     * A second zero-length array, separate from emptyIds. Code that tests identity with == tells
     * the two apart even though both hold nothing.
     */
    public static int[] emptyIds2 = new int[0];
    /**
     * Four ids with no index fields. 16843033 at position 0 is followed by 2130969964, 2130970139
     * and 2130970140.
     */
    public static int[] iconAttrs = {16843033, 2130969964, 2130970139, 2130970140};
    /**
     * Four ids. The last three, 2130970133 to 2130970135, are consecutive and sit at positions 1
     * to 3.
     */
    public static int[] itemAttrs = {16843074, 2130970133, 2130970134, 2130970135};
    /**
     * Seven ids that all start with 1684. The first, 16842804, also opens toolbarAttrs,
     * styleable30, styleable87, styleable114, styleable115, styleable134 and styleable136.
     */
    public static int[] marginAttrs = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Holds 22 entries. Its last six include 2130969136 at position 16 and 2130970046 at position
     * 20. styleable131 holds the same two ids at positions 12 and 14, so an index computed for one
     * array must not be reused on the other.
     */
    public static int[] toolbarAttrs = {16842804, 2130968652, 2130968653, 2130968654, 2130968655, 2130968656,
            2130969006, 2130969008, 2130969009, 2130969010, 2130969012, 2130969014, 2130969015, 2130969016, 2130969033,
            2130969098, 2130969136, 2130969146, 2130969285, 2130969387, 2130970046, 2130970102};
    /**
     * The long array near the top, with no index fields. 16842839 and 16842926 occupy positions 0
     * and 1, and every later position must be counted from there; inserting one id shifts all
     * positions after it.
     */
    public static int[] largeStyleableAttrs = {16842839, 16842926, 2130968581, 2130968582, 2130968583, 2130968584,
            2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593,
            2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603,
            2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612,
            2130968613, 2130968619, 2130968622, 2130968623, 2130968624, 2130968625, 2130968650, 2130968708, 2130968730,
            2130968731, 2130968732, 2130968733, 2130968734, 2130968743, 2130968744, 2130968778, 2130968789, 2130968848,
            2130968849, 2130968850, 2130968852, 2130968853, 2130968854, 2130968855, 2130968880, 2130968882, 2130968904,
            2130968935, 2130968986, 2130968987, 2130968988, 2130968995, 2130969000, 2130969022, 2130969023, 2130969026,
            2130969027, 2130969028, 2130969185, 2130969221, 2130969390, 2130969391, 2130969392, 2130969393, 2130969396,
            2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969716,
            2130969717, 2130969718, 2130969772, 2130969774, 2130969789, 2130969791, 2130969792, 2130969793, 2130969872,
            2130969899, 2130969900, 2130969901, 2130969951, 2130969952, 2130970007, 2130970069, 2130970071, 2130970072,
            2130970073, 2130970075, 2130970076, 2130970077, 2130970078, 2130970090, 2130970091, 2130970159, 2130970160,
            2130970162, 2130970163, 2130970212, 2130970227, 2130970228, 2130970229, 2130970230, 2130970231, 2130970232,
            2130970233, 2130970234, 2130970235, 2130970236};
    /**
     * Holds 27 ascending entries. Positions 0 to 17 hold ids from 2130968648 to 2130968686, and
     * position 18 jumps to 2130969187. The fields that follow name every position from 0 to 26, so
     * paddingAttrs[paddingAttrsIndex18] yields 2130969187.
     */
    public static int[] paddingAttrs = {2130968648, 2130968660, 2130968670, 2130968671, 2130968672, 2130968673,
            2130968674, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683,
            2130968684, 2130968685, 2130968686, 2130969187, 2130969188, 2130969284, 2130969591, 2130969596, 2130969695,
            2130969697, 2130970210, 2130970211};
    /**
     * Defaults to 0 like the other Index0 fields and selects 2130968648, the smallest id in
     * paddingAttrs.
     */
    public static int paddingAttrsIndex0;
    public static int paddingAttrsIndex1 = 1;
    public static int paddingAttrsIndex2 = 2;
    public static int paddingAttrsIndex3 = 3;
    public static int paddingAttrsIndex4 = 4;
    public static int paddingAttrsIndex5 = 5;
    public static int paddingAttrsIndex6 = 6;
    public static int paddingAttrsIndex7 = 7;
    public static int paddingAttrsIndex8 = 8;
    public static int paddingAttrsIndex9 = 9;
    public static int paddingAttrsIndex10 = 10;
    public static int paddingAttrsIndex11 = 11;
    public static int paddingAttrsIndex12 = 12;
    public static int paddingAttrsIndex13 = 13;
    public static int paddingAttrsIndex14 = 14;
    public static int paddingAttrsIndex15 = 15;
    public static int paddingAttrsIndex16 = 16;
    public static int paddingAttrsIndex17 = 17;
    public static int paddingAttrsIndex18 = 18;
    public static int paddingAttrsIndex19 = 19;
    public static int paddingAttrsIndex20 = 20;
    public static int paddingAttrsIndex21 = 21;
    public static int paddingAttrsIndex22 = 22;
    public static int paddingAttrsIndex23 = 23;
    public static int paddingAttrsIndex24 = 24;
    public static int paddingAttrsIndex25 = 25;
    /**
     * The highest named position here, 26, equals the array length minus one and picks 2130970211.
     * Adding an entry at the end would leave it without a field.
     */
    public static int paddingAttrsIndex26 = 26;
    /**
     * Ten ids with no index fields. The first, 16843065, is the only one that starts with 1684.
     */
    public static int[] styleable21 = {16843065, 2130969176, 2130969229, 2130969234, 2130969625, 2130969921,
            2130969923, 2130970172, 2130970175, 2130970182};
    /**
     * Seventeen ids with no index fields. 2130969029 sits at position 2, and positions 3 to 9 run
     * consecutively from 2130969082 to 2130969088.
     */
    public static int[] styleable22 = {2130968621, 2130968668, 2130969029, 2130969082, 2130969083, 2130969084,
            2130969085, 2130969086, 2130969087, 2130969088, 2130969180, 2130969620, 2130969685, 2130969708, 2130969710,
            2130969711, 2130969804};
    /**
     * Five entries, but fields name only positions 0 to 2. Positions 3 and 4, holding 2130969908
     * and 2130969916, have no field and must be read by number.
     */
    public static int[] styleable23 = {16843072, 2130968910, 2130969246, 2130969908, 2130969916};
    public static int styleable23Index0;
    public static int styleable23Index1 = 1;
    public static int styleable23Index2 = 2;
    /**
     * Holds 24 ascending entries. The fields below cover positions 0 to 21 and then 23, so
     * styleable24Index23 yields 2130969920, while position 22, which holds 2130969916, has no
     * named field.
     */
    public static int[] styleable24 = {16843039, 16843040, 16843840, 2130968668, 2130968694, 2130968695, 2130968696,
            2130968697, 2130968698, 2130968700, 2130968701, 2130968702, 2130968703, 2130969153, 2130969536, 2130969537,
            2130969538, 2130969708, 2130969710, 2130969711, 2130969715, 2130969908, 2130969916, 2130969920};
    public static int styleable24Index0;
    public static int styleable24Index1 = 1;
    public static int styleable24Index2 = 2;
    public static int styleable24Index3 = 3;
    public static int styleable24Index4 = 4;
    public static int styleable24Index5 = 5;
    public static int styleable24Index6 = 6;
    public static int styleable24Index7 = 7;
    public static int styleable24Index8 = 8;
    public static int styleable24Index9 = 9;
    public static int styleable24Index10 = 10;
    public static int styleable24Index11 = 11;
    public static int styleable24Index12 = 12;
    public static int styleable24Index13 = 13;
    public static int styleable24Index14 = 14;
    public static int styleable24Index15 = 15;
    public static int styleable24Index16 = 16;
    public static int styleable24Index17 = 17;
    public static int styleable24Index18 = 18;
    public static int styleable24Index19 = 19;
    public static int styleable24Index20 = 20;
    public static int styleable24Index21 = 21;
    /**
     * Jumps from 21 to 23. This field picks the last element, 2130969920, because no field sits
     * between styleable24Index21 and this one.
     */
    public static int styleable24Index23 = 23;
    /**
     * One id at position 0 and no index field, so callers use 0 directly.
     */
    public static int[] styleable25 = {2130968628};
    /**
     * Two ids, 2130969788 at position 0 and 2130969919 at position 1, with no index fields.
     */
    public static int[] styleable26 = {2130969788, 2130969919};
    /**
     * Thirteen entries, but only one position has a named field, styleable27Index3. With 16843071
     * and 16843072 at positions 0 and 1, that field selects 2130968755.
     */
    public static int[] styleable27 = {16843071, 16843072, 2130968754, 2130968755, 2130968756, 2130968758,
            2130968759, 2130968760, 2130968926, 2130968927, 2130968929, 2130968930, 2130968932};
    /**
     * Names position 3 only. styleable27[3] is 2130968755 because positions 0 to 2 hold 16843071,
     * 16843072 and 2130968754.
     */
    public static int styleable27Index3 = 3;
    /**
     * Eleven consecutive ids from 2130968762 to 2130968772. Only styleable28Index0 names a
     * position, and it defaults to 0, selecting 2130968762.
     */
    public static int[] styleable28 = {2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767,
            2130968768, 2130968769, 2130968770, 2130968771, 2130968772};
    public static int styleable28Index0;
    /**
     * Four ids: 16843016 followed by three consecutive values, 2130968775 to 2130968777.
     */
    public static int[] styleable29 = {16843016, 2130968775, 2130968776, 2130968777};
    /**
     * Holds 42 ascending entries. The fields below name positions 0, 1, 3 to 37 and 39 to 41, so
     * position 2 (16842904) and position 38 (2130969916) can only be read by number.
     */
    public static int[] styleable30 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
            2130968781, 2130968782, 2130968786, 2130968787, 2130968790, 2130968791, 2130968792, 2130968794, 2130968795,
            2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130968805, 2130968806, 2130968807, 2130968809,
            2130968828, 2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130969046, 2130969177,
            2130969209, 2130969213, 2130969808, 2130969908, 2130969916, 2130969929, 2130970092, 2130970108};
    public static int styleable30Index0;
    public static int styleable30Index1 = 1;
    /**
     * Follows styleable30Index1 directly, so no field yields position 2. styleable30[3] is
     * 16842923.
     */
    public static int styleable30Index3 = 3;
    public static int styleable30Index4 = 4;
    public static int styleable30Index5 = 5;
    public static int styleable30Index6 = 6;
    public static int styleable30Index7 = 7;
    public static int styleable30Index8 = 8;
    public static int styleable30Index9 = 9;
    public static int styleable30Index10 = 10;
    public static int styleable30Index11 = 11;
    public static int styleable30Index12 = 12;
    public static int styleable30Index13 = 13;
    public static int styleable30Index14 = 14;
    public static int styleable30Index15 = 15;
    public static int styleable30Index16 = 16;
    public static int styleable30Index17 = 17;
    public static int styleable30Index18 = 18;
    public static int styleable30Index19 = 19;
    public static int styleable30Index20 = 20;
    public static int styleable30Index21 = 21;
    public static int styleable30Index22 = 22;
    public static int styleable30Index23 = 23;
    public static int styleable30Index24 = 24;
    public static int styleable30Index25 = 25;
    public static int styleable30Index26 = 26;
    public static int styleable30Index27 = 27;
    public static int styleable30Index28 = 28;
    public static int styleable30Index29 = 29;
    public static int styleable30Index30 = 30;
    public static int styleable30Index31 = 31;
    public static int styleable30Index32 = 32;
    public static int styleable30Index33 = 33;
    public static int styleable30Index34 = 34;
    public static int styleable30Index35 = 35;
    public static int styleable30Index36 = 36;
    public static int styleable30Index37 = 37;
    /**
     * Follows styleable30Index37, which selects 2130969908, so position 38 is skipped. This field
     * selects 2130969929.
     */
    public static int styleable30Index39 = 39;
    public static int styleable30Index40 = 40;
    public static int styleable30Index41 = 41;
    /**
     * Seven entries, and the seven fields below name every position. For example,
     * styleable31Index4 selects 2130969903.
     */
    public static int[] styleable31 = {2130968780, 2130968801, 2130968802, 2130968803, 2130969903, 2130969942,
            2130969943};
    public static int styleable31Index0;
    public static int styleable31Index1 = 1;
    public static int styleable31Index2 = 2;
    public static int styleable31Index3 = 3;
    public static int styleable31Index4 = 4;
    public static int styleable31Index5 = 5;
    public static int styleable31Index6 = 6;
    /**
     * Three ids with no index fields. The last two, 2130969232 and 2130969233, are consecutive.
     */
    public static int[] styleable32 = {2130969230, 2130969232, 2130969233};
    /**
     * Two ids with both positions named, so styleable33[styleable33Index1] yields 2130968827.
     */
    public static int[] styleable33 = {2130968824, 2130968827};
    public static int styleable33Index0;
    public static int styleable33Index1 = 1;
    /**
     * Three ids with all positions named. Position 1 holds 2130969569, which is also the only
     * entry of styleable108.
     */
    public static int[] styleable34 = {2130968825, 2130969569, 2130969904};
    public static int styleable34Index0;
    public static int styleable34Index1 = 1;
    public static int styleable34Index2 = 2;
    /**
     * Holds 24 entries with a field for every position from 0 to 23. For example,
     * styleable35Index12 selects 2130969081, the first id after the consecutive run 2130969066 to
     * 2130969073 at positions 4 to 11.
     */
    public static int[] styleable35 = {2130968839, 2130968840, 2130968841, 2130968933, 2130969066, 2130969067,
            2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969081, 2130969148, 2130969595,
            2130969866, 2130969868, 2130969987, 2130970142, 2130970144, 2130970145, 2130970152, 2130970155, 2130970158};
    public static int styleable35Index0;
    public static int styleable35Index1 = 1;
    public static int styleable35Index2 = 2;
    public static int styleable35Index3 = 3;
    public static int styleable35Index4 = 4;
    public static int styleable35Index5 = 5;
    public static int styleable35Index6 = 6;
    public static int styleable35Index7 = 7;
    public static int styleable35Index8 = 8;
    public static int styleable35Index9 = 9;
    public static int styleable35Index10 = 10;
    public static int styleable35Index11 = 11;
    public static int styleable35Index12 = 12;
    public static int styleable35Index13 = 13;
    public static int styleable35Index14 = 14;
    public static int styleable35Index15 = 15;
    public static int styleable35Index16 = 16;
    public static int styleable35Index17 = 17;
    public static int styleable35Index18 = 18;
    public static int styleable35Index19 = 19;
    public static int styleable35Index20 = 20;
    public static int styleable35Index21 = 21;
    public static int styleable35Index22 = 22;
    public static int styleable35Index23 = 23;
    /**
     * Two consecutive ids, 2130969301 and 2130969302, with both positions named.
     */
    public static int[] styleable36 = {2130969301, 2130969302};
    public static int styleable36Index0;
    public static int styleable36Index1 = 1;
    /**
     * Five ids with no index fields. Positions 0 to 2 hold the three ids that start with 1684.
     */
    public static int[] styleable37 = {16843173, 16843551, 16844359, 2130968629, 2130969280};
    /**
     * Shares its first two ids with styleable80. Its third, 2130968745, is position 2 here but
     * position 5 in styleable80, where no field names that position.
     */
    public static int[] styleable38 = {16843015, 2130968735, 2130968745, 2130968746};
    /**
     * A long array with no index fields. Several blocks of consecutive ids, such as 2130969304 to
     * 2130969349, make positions easy to miscount, so an added or removed id shifts every later
     * position.
     */
    public static int[] styleable39 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968634, 2130968637, 2130968689, 2130968690, 2130968691, 2130968774, 2130968915, 2130968916, 2130969005,
            2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124,
            2130969125, 2130969126, 2130969127, 2130969128, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134,
            2130969167, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311,
            2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320,
            2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329,
            2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338,
            2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347,
            2130969348, 2130969349, 2130969351, 2130969352, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361,
            2130969362, 2130969363, 2130969367, 2130969381, 2130969675, 2130969676, 2130969724, 2130969759, 2130969765,
            2130969783, 2130969784, 2130969785, 2130970185, 2130970187, 2130970189, 2130970218};
    /**
     * Another long array with no index fields. It repeats many ids of styleable39 but adds
     * 2130968815 to 2130968819 and others, so the same id lands at different positions in the two
     * arrays.
     */
    public static int[] styleable40 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
            16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071,
            16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968689, 2130968690,
            2130968691, 2130968774, 2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968912, 2130968915,
            2130968916, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123,
            2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969130, 2130969131, 2130969132, 2130969133,
            2130969134, 2130969167, 2130969293, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309,
            2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318,
            2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327,
            2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336,
            2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345,
            2130969346, 2130969347, 2130969348, 2130969349, 2130969351, 2130969352, 2130969357, 2130969358, 2130969359,
            2130969360, 2130969361, 2130969362, 2130969363, 2130969367, 2130969372, 2130969381};
    /**
     * Two ids, 2130968918 and 2130969764, with no index fields.
     */
    public static int[] styleable41 = {2130968918, 2130969764};
    /**
     * Long and unindexed, like styleable39, which it overlaps heavily. It adds entries such as
     * 16843189 and 16843190, so positions past those points differ between the two arrays.
     */
    public static int[] styleable42 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552,
            16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
            16843770, 16843840, 2130968634, 2130968637, 2130968689, 2130968690, 2130968691, 2130968774, 2130968911,
            2130968915, 2130968916, 2130968984, 2130969005, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120,
            2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969130,
            2130969131, 2130969132, 2130969133, 2130969134, 2130969167, 2130969304, 2130969305, 2130969306, 2130969307,
            2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316,
            2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969323, 2130969324, 2130969325, 2130969326,
            2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335,
            2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344,
            2130969346, 2130969347, 2130969348, 2130969349, 2130969351, 2130969352, 2130969357, 2130969358, 2130969359,
            2130969360, 2130969361, 2130969362, 2130969363, 2130969367, 2130969381, 2130969675, 2130969676, 2130969724,
            2130969759, 2130969765, 2130969785, 2130969975, 2130970187, 2130970189};
    /**
     * Two ids with no index fields.
     */
    public static int[] styleable43 = {2130969279, 2130969985};
    /**
     * Seven ids. Position 0 holds 16842931, the same value that forms all of styleable2.
     */
    public static int[] styleable44 = {16842931, 2130969297, 2130969298, 2130969299, 2130969350, 2130969365,
            2130969366};
    /**
     * Eleven ids with no index fields. Positions 1 to 6 run consecutively from 2130968960 to
     * 2130968965.
     */
    public static int[] styleable45 = {2130968647, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964,
            2130968965, 2130968967, 2130968968, 2130968969, 2130969622};
    /**
     * Eight ids with no index fields.
     */
    public static int[] styleable46 = {2130968643, 2130968644, 2130968688, 2130968847, 2130969011, 2130969152,
            2130969950, 2130970114};
    /**
     * A single id, 2130969029, which recurs at different positions elsewhere: 12 in
     * styleableAttrs, 3 in styleable11, 2 in styleable22, 1 in styleable48 and 4 in styleable50.
     */
    public static int[] styleable47 = {2130969029};
    /**
     * Seven ids with no index fields. 2130969029 is at position 1.
     */
    public static int[] styleable48 = {2130968838, 2130969029, 2130969074, 2130969075, 2130969177, 2130969929,
            2130969934};
    /**
     * Two consecutive ids with both positions named. Position 0 holds 2130968692, the same value
     * that is the only entry of styleable51.
     */
    public static int[] styleable49 = {2130968692, 2130968693};
    public static int styleable49Index0;
    public static int styleable49Index1 = 1;
    /**
     * Holds 17 entries. The fields name positions 0 to 12, 15 and 16, so positions 13 and 14,
     * holding 2130969908 and 2130969916, have no field.
     */
    public static int[] styleable50 = {16842766, 2130968668, 2130968669, 2130968707, 2130969029, 2130969046,
            2130969089, 2130969090, 2130969177, 2130969189, 2130969593, 2130969779, 2130969808, 2130969908, 2130969916,
            2130969929, 2130970205};
    public static int styleable50Index0;
    public static int styleable50Index1 = 1;
    public static int styleable50Index2 = 2;
    public static int styleable50Index3 = 3;
    public static int styleable50Index4 = 4;
    public static int styleable50Index5 = 5;
    public static int styleable50Index6 = 6;
    public static int styleable50Index7 = 7;
    public static int styleable50Index8 = 8;
    public static int styleable50Index9 = 9;
    public static int styleable50Index10 = 10;
    public static int styleable50Index11 = 11;
    public static int styleable50Index12 = 12;
    /**
     * Follows styleable50Index12 and skips 13 and 14. It selects 2130969929, and
     * styleable50Index16 then selects the last id, 2130970205.
     */
    public static int styleable50Index15 = 15;
    public static int styleable50Index16 = 16;
    /**
     * One id with its position named by styleable51Index0, which defaults to 0.
     */
    public static int[] styleable51 = {2130968692};
    public static int styleable51Index0;
    /**
     * Two ids with both positions named.
     */
    public static int[] styleable52 = {2130969263, 2130969388};
    public static int styleable52Index0;
    public static int styleable52Index1 = 1;
    /**
     * Eight consecutive ids, 2130969137 to 2130969144, with no index fields, so position n holds
     * 2130969137 plus n.
     */
    public static int[] styleable53 = {2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142,
            2130969143, 2130969144};
    /**
     * Ten ids with no index fields. The five ids that start with 1684 occupy positions 0 to 4.
     */
    public static int[] styleable54 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969135, 2130969145,
            2130969146, 2130969147, 2130970194};
    /**
     * Three ids with all three positions named. Position 2 holds 2130969150.
     */
    public static int[] styleable55 = {16843017, 16843264, 2130969150};
    public static int styleable55Index0;
    public static int styleable55Index1 = 1;
    public static int styleable55Index2 = 2;
    /**
     * Three ids with no index fields.
     */
    public static int[] styleable56 = {16842755, 16842960, 16842961};
    /**
     * Matches styleable56 with its middle id, 16842960, removed, so 16842961 moves from position 2
     * there to position 1 here.
     */
    public static int[] styleable57 = {16842755, 16842961};
    /**
     * Twelve ids that all start with 1684, with no index fields.
     */
    public static int[] styleable58 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
            16843275, 16844048, 16844049, 16844050, 16844051};
    /**
     * Two ids with no index fields. 16843173 at position 0 is also the first entry of styleable37.
     */
    public static int[] styleable59 = {16843173, 16844052};
    /**
     * Fourteen ids with no index fields.
     */
    public static int[] styleable60 = {2130968631, 2130968704, 2130968729, 2130968934, 2130968955, 2130969222,
            2130969223, 2130969224, 2130969225, 2130969706, 2130969810, 2130969811, 2130969862, 2130970220};
    /**
     * Eight ids. Seven of them appear in styleable24 at positions 14 to 20; the exception is
     * 2130969713, at position 6 here.
     */
    public static int[] styleable61 = {2130969536, 2130969537, 2130969538, 2130969708, 2130969710, 2130969711,
            2130969713, 2130969715};
    /**
     * Nineteen ids with no index fields. Positions 0 to 9 run consecutively from 16843551 to
     * 16843560.
     */
    public static int[] styleable62 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130968959, 2130969151, 2130969675, 2130969677,
            2130970185, 2130970187, 2130970189};
    /**
     * Holds 21 ids and matches styleable65 in its first 16 positions. From position 16 it holds
     * 2130970222 to 2130970226, while styleable65 holds 2130970221 to 2130970225, so the same id
     * sits one position apart in the two arrays.
     */
    public static int[] styleable63 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968959, 2130969151, 2130969675, 2130969677, 2130970187, 2130970189,
            2130970222, 2130970223, 2130970224, 2130970225, 2130970226};
    /**
     * Twelve ids with no index fields. Positions 6 to 9 run consecutively from 2130969726 to
     * 2130969729.
     */
    public static int[] styleable64 = {2130968959, 2130969005, 2130969151, 2130969277, 2130969677, 2130969724,
            2130969726, 2130969727, 2130969728, 2130969729, 2130969944, 2130970187};
    /**
     * Holds 21 ids. Position 16 is 2130970221, and every later position holds the id that
     * styleable63 keeps one position earlier.
     */
    public static int[] styleable65 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968959, 2130969151, 2130969675, 2130969677, 2130970187, 2130970189,
            2130970221, 2130970222, 2130970223, 2130970224, 2130970225};
    /**
     * Thirteen ids with no index fields.
     */
    public static int[] styleable66 = {2130969151, 2130969677, 2130969678, 2130969679, 2130969698, 2130969700,
            2130969701, 2130970191, 2130970192, 2130970193, 2130970215, 2130970216, 2130970217};
    /**
     * A long array with no index fields, sharing many consecutive runs with styleable39 and
     * styleable40.
     */
    public static int[] styleable67 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843701, 16843702, 2130968689, 2130968690, 2130968691, 2130968774, 2130968915, 2130968916, 2130969167,
            2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312,
            2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321,
            2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330,
            2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969339, 2130969340,
            2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349,
            2130969351, 2130969352, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363,
            2130969367, 2130969381, 2130969592, 2130969598, 2130969624, 2130969628};
    /**
     * Nine ids with no index fields.
     */
    public static int[] styleable68 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968990, 2130968998,
            2130969618, 2130969927};
    /**
     * Four ids. 16842931 at position 0 is also the only entry of styleable2.
     */
    public static int[] styleable69 = {16842931, 16842996, 16842997, 16843137};
    /**
     * Three ids with no index fields.
     */
    public static int[] styleable70 = {2130969227, 2130969231, 2130970181};
    /**
     * Two consecutive ids, 16843436 and 16843437.
     */
    public static int[] styleable71 = {16843436, 16843437};
    /**
     * Five ids with all positions named. Positions 0 to 3 are consecutive, from 2130968661 to
     * 2130968664.
     */
    public static int[] styleable72 = {2130968661, 2130968662, 2130968663, 2130968664, 2130968668};
    public static int styleable72Index0;
    public static int styleable72Index1 = 1;
    public static int styleable72Index2 = 2;
    public static int styleable72Index3 = 3;
    public static int styleable72Index4 = 4;
    /**
     * Six consecutive ids, 2130969541 to 2130969546, with no index fields.
     */
    public static int[] styleable73 = {2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969546};
    /**
     * Seven ids with all seven positions named. Positions 3 to 6 hold the consecutive ids
     * 2130969937 to 2130969940.
     */
    public static int[] styleable74 = {16843296, 16843916, 2130969021, 2130969937, 2130969938, 2130969939,
            2130969940};
    public static int styleable74Index0;
    public static int styleable74Index1 = 1;
    public static int styleable74Index2 = 2;
    public static int styleable74Index3 = 3;
    public static int styleable74Index4 = 4;
    public static int styleable74Index5 = 5;
    public static int styleable74Index6 = 6;
    /**
     * Holds 22 entries. The fields name positions 0 to 16 and 19 to 21, so positions 17 and 18,
     * holding 2130969908 and 2130969916, can only be read by number.
     */
    public static int[] styleable75 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968668,
            2130968669, 2130968943, 2130969029, 2130969208, 2130969210, 2130969211, 2130969212, 2130969214, 2130969215,
            2130969808, 2130969908, 2130969916, 2130969988, 2130969989, 2130970157};
    public static int styleable75Index0;
    public static int styleable75Index1 = 1;
    public static int styleable75Index2 = 2;
    public static int styleable75Index3 = 3;
    public static int styleable75Index4 = 4;
    public static int styleable75Index5 = 5;
    public static int styleable75Index6 = 6;
    public static int styleable75Index7 = 7;
    public static int styleable75Index8 = 8;
    public static int styleable75Index9 = 9;
    public static int styleable75Index10 = 10;
    public static int styleable75Index11 = 11;
    public static int styleable75Index12 = 12;
    public static int styleable75Index13 = 13;
    public static int styleable75Index14 = 14;
    public static int styleable75Index15 = 15;
    public static int styleable75Index16 = 16;
    /**
     * Follows styleable75Index16 and skips 17 and 18. It selects 2130969988.
     */
    public static int styleable75Index19 = 19;
    public static int styleable75Index20 = 20;
    public static int styleable75Index21 = 21;
    /**
     * Four ids with all positions named. styleable76Index3 selects 2130969943.
     */
    public static int[] styleable76 = {16842766, 2130968779, 2130969903, 2130969943};
    public static int styleable76Index0;
    public static int styleable76Index1 = 1;
    public static int styleable76Index2 = 2;
    public static int styleable76Index3 = 3;
    /**
     * Eleven ids. The fields name positions 1 to 5 and 7 to 10. Positions 0 (16843277) and 6
     * (2130969691) have no field.
     */
    public static int[] styleable77 = {16843277, 2130968668, 2130968972, 2130968973, 2130968974, 2130968975,
            2130969691, 2130969790, 2130970237, 2130970238, 2130970239};
    /**
     * The first named position for styleable77; it selects 2130968668, and nothing names position
     * 0.
     */
    public static int styleable77Index1 = 1;
    public static int styleable77Index2 = 2;
    public static int styleable77Index3 = 3;
    public static int styleable77Index4 = 4;
    public static int styleable77Index5 = 5;
    public static int styleable77Index7 = 7;
    public static int styleable77Index8 = 8;
    public static int styleable77Index9 = 9;
    public static int styleable77Index10 = 10;
    /**
     * Ten ids with every position from 0 to 9 named. styleable78Index4 selects 2130969244.
     */
    public static int[] styleable78 = {16843191, 16843192, 16843193, 16843194, 2130969244, 2130969256, 2130969257,
            2130969264, 2130969265, 2130969270};
    public static int styleable78Index0;
    public static int styleable78Index1 = 1;
    public static int styleable78Index2 = 2;
    public static int styleable78Index3 = 3;
    public static int styleable78Index4 = 4;
    public static int styleable78Index5 = 5;
    public static int styleable78Index6 = 6;
    public static int styleable78Index7 = 7;
    public static int styleable78Index8 = 8;
    public static int styleable78Index9 = 9;
    /**
     * Thirteen ids. The fields name positions 0 to 7, then 11 and 12, so positions 8 to 10,
     * holding 2130969908, 2130969916 and 2130969979, have no field.
     */
    public static int[] styleable79 = {16843237, 2130968757, 2130968781, 2130968783, 2130968784, 2130968785,
            2130968786, 2130969808, 2130969908, 2130969916, 2130969979, 2130969988, 2130969989};
    public static int styleable79Index0;
    public static int styleable79Index1 = 1;
    public static int styleable79Index2 = 2;
    public static int styleable79Index3 = 3;
    public static int styleable79Index4 = 4;
    public static int styleable79Index5 = 5;
    public static int styleable79Index6 = 6;
    public static int styleable79Index7 = 7;
    /**
     * Follows styleable79Index7 and jumps to 11, which selects 2130969988.
     */
    public static int styleable79Index11 = 11;
    public static int styleable79Index12 = 12;
    /**
     * Eleven ids. The fields name every position except 5, so 2130968745, which sits there, must
     * be read by number.
     */
    public static int[] styleable80 = {16843015, 2130968735, 2130968737, 2130968739, 2130968740, 2130968745,
            2130968773, 2130968788, 2130969048, 2130969055, 2130970207};
    public static int styleable80Index0;
    public static int styleable80Index1 = 1;
    public static int styleable80Index2 = 2;
    public static int styleable80Index3 = 3;
    public static int styleable80Index4 = 4;
    /**
     * Follows styleable80Index4 and skips 5, selecting 2130968773.
     */
    public static int styleable80Index6 = 6;
    public static int styleable80Index7 = 7;
    public static int styleable80Index8 = 8;
    public static int styleable80Index9 = 9;
    public static int styleable80Index10 = 10;
    /**
     * Two consecutive ids with no index fields.
     */
    public static int[] styleable81 = {2130969980, 2130969981};
    /**
     * Five ids with no index fields.
     */
    public static int[] styleable82 = {2130968991, 2130968996, 2130968997, 2130968999, 2130969286};
    /**
     * Both ids also appear in styleable80, at positions 5 and 10. Here they sit at positions 0 and
     * 1, and both are named.
     */
    public static int[] styleable83 = {2130968745, 2130970207};
    public static int styleable83Index0;
    public static int styleable83Index1 = 1;
    /**
     * Holds exactly the pair 2130969908 and 2130969916 with both positions named. Several larger
     * arrays hold the same pair but leave those positions unnamed.
     */
    public static int[] styleable84 = {2130969908, 2130969916};
    public static int styleable84Index0;
    public static int styleable84Index1 = 1;
    /**
     * Seven ids with no index fields.
     */
    public static int[] styleable85 = {2130970118, 2130970119, 2130970120, 2130970121, 2130970176, 2130970177,
            2130970178};
    /**
     * Three ids with all positions named. It differs from styleable87 only at position 0.
     */
    public static int[] styleable86 = {16843958, 16844159, 2130969387};
    public static int styleable86Index0;
    public static int styleable86Index1 = 1;
    public static int styleable86Index2 = 2;
    /**
     * Same layout as styleable86, except that position 0 holds 16842804 instead of 16843958.
     */
    public static int[] styleable87 = {16842804, 16844159, 2130969387};
    public static int styleable87Index0;
    public static int styleable87Index1 = 1;
    public static int styleable87Index2 = 2;
    /**
     * Three ids with all positions named. Position 0 holds 2130968668, an id that also appears in
     * many other arrays here.
     */
    public static int[] styleable88 = {2130968668, 2130968826, 2130969278};
    public static int styleable88Index0;
    public static int styleable88Index1 = 1;
    public static int styleable88Index2 = 2;
    /**
     * Five ids with every position named.
     */
    public static int[] styleable89 = {2130969407, 2130969409, 2130969685, 2130969997, 2130970143};
    public static int styleable89Index0;
    public static int styleable89Index1 = 1;
    public static int styleable89Index2 = 2;
    public static int styleable89Index3 = 3;
    public static int styleable89Index4 = 4;
    /**
     * Six ids with no index fields.
     */
    public static int[] styleable90 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * Twenty-three ids with no index fields.
     */
    public static int[] styleable91 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
            16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968594, 2130968614, 2130968616, 2130968630,
            2130968919, 2130969214, 2130969215, 2130969696, 2130969922, 2130970165};
    /**
     * Nine ids with no index fields. Positions 1 to 6 run consecutively from 16843052 to 16843057.
     */
    public static int[] styleable92 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
            2130969778, 2130969990};
    /**
     * Six consecutive ids, 2130969629 to 2130969634, with no index fields.
     */
    public static int[] styleable93 = {2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634};
    /**
     * Ten ids with no index fields.
     */
    public static int[] styleable94 = {2130968634, 2130968637, 2130969005, 2130969674, 2130969676, 2130969724,
            2130969783, 2130969784, 2130969785, 2130970187};
    /**
     * Two ids with no index fields.
     */
    public static int[] styleable95 = {2130969699, 2130969702};
    /**
     * Six ids with no index fields.
     */
    public static int[] styleable96 = {2130968640, 2130968956, 2130969293, 2130969635, 2130969675, 2130969930};
    /**
     * Two ids with no index fields.
     */
    public static int[] styleable97 = {2130968976, 2130969294};
    /**
     * Three consecutive ids with no index fields.
     */
    public static int[] styleable98 = {2130970043, 2130970044, 2130970045};
    /**
     * Five ids with every position named. styleable99Index4 selects 2130969908.
     */
    public static int[] styleable99 = {16843093, 16843097, 16843173, 2130969535, 2130969908};
    public static int styleable99Index0;
    public static int styleable99Index1 = 1;
    public static int styleable99Index2 = 2;
    public static int styleable99Index3 = 3;
    public static int styleable99Index4 = 4;
    /**
     * Sixteen ids with every position from 0 to 15 named. styleable100Index15 selects 2130969619,
     * the last element.
     */
    public static int[] styleable100 = {2130968617, 2130968668, 2130969029, 2130969242, 2130969243, 2130969248,
            2130969249, 2130969253, 2130969254, 2130969255, 2130969267, 2130969268, 2130969269, 2130969270, 2130969283,
            2130969619};
    public static int styleable100Index0;
    public static int styleable100Index1 = 1;
    public static int styleable100Index2 = 2;
    public static int styleable100Index3 = 3;
    public static int styleable100Index4 = 4;
    public static int styleable100Index5 = 5;
    public static int styleable100Index6 = 6;
    public static int styleable100Index7 = 7;
    public static int styleable100Index8 = 8;
    public static int styleable100Index9 = 9;
    public static int styleable100Index10 = 10;
    public static int styleable100Index11 = 11;
    public static int styleable100Index12 = 12;
    public static int styleable100Index13 = 13;
    public static int styleable100Index14 = 14;
    public static int styleable100Index15 = 15;
    /**
     * Eight ids with no index fields.
     */
    public static int[] styleable101 = {2130969170, 2130969251, 2130969621, 2130969708, 2130969713, 2130969715,
            2130969908, 2130969916};
    /**
     * Holds 36 ascending entries. The fields name positions 1 to 28 and 31 to 35. Position 0
     * (16842931) and positions 29 and 30 (2130969908, 2130969916) have no field.
     */
    public static int[] styleable102 = {16842931, 16842964, 16842973, 16843039, 2130968711, 2130968996, 2130968997,
            2130969019, 2130969029, 2130969170, 2130969243, 2130969245, 2130969247, 2130969248, 2130969249, 2130969250,
            2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969266,
            2130969268, 2130969270, 2130969271, 2130969619, 2130969908, 2130969916, 2130969991, 2130969992, 2130969993,
            2130969994, 2130970167};
    /**
     * The first named position for styleable102. It selects 16842964; no Index0 field exists for
     * this array.
     */
    public static int styleable102Index1 = 1;
    public static int styleable102Index2 = 2;
    public static int styleable102Index3 = 3;
    public static int styleable102Index4 = 4;
    public static int styleable102Index5 = 5;
    public static int styleable102Index6 = 6;
    public static int styleable102Index7 = 7;
    public static int styleable102Index8 = 8;
    public static int styleable102Index9 = 9;
    public static int styleable102Index10 = 10;
    public static int styleable102Index11 = 11;
    public static int styleable102Index12 = 12;
    public static int styleable102Index13 = 13;
    public static int styleable102Index14 = 14;
    public static int styleable102Index15 = 15;
    public static int styleable102Index16 = 16;
    public static int styleable102Index17 = 17;
    public static int styleable102Index18 = 18;
    public static int styleable102Index19 = 19;
    public static int styleable102Index20 = 20;
    public static int styleable102Index21 = 21;
    public static int styleable102Index22 = 22;
    public static int styleable102Index23 = 23;
    public static int styleable102Index24 = 24;
    public static int styleable102Index25 = 25;
    public static int styleable102Index26 = 26;
    public static int styleable102Index27 = 27;
    public static int styleable102Index28 = 28;
    /**
     * Jumps from 28 to 31 and selects 2130969991.
     */
    public static int styleable102Index31 = 31;
    public static int styleable102Index32 = 32;
    public static int styleable102Index33 = 33;
    public static int styleable102Index34 = 34;
    public static int styleable102Index35 = 35;
    /**
     * Two ids with no index fields.
     */
    public static int[] styleable103 = {2130968822, 2130970041};
    /**
     * Nineteen ids with no index fields.
     */
    public static int[] styleable104 = {2130968649, 2130969001, 2130969002, 2130969003, 2130969386, 2130969588,
            2130969597, 2130969680, 2130969689, 2130969704, 2130969809, 2130969959, 2130969960, 2130969961, 2130969962,
            2130969963, 2130970168, 2130970169, 2130970170};
    /**
     * Three ids with no index fields.
     */
    public static int[] styleable105 = {16843126, 16843465, 2130969705};
    /**
     * A single id with no index field.
     */
    public static int[] styleable106 = {2130969976};
    /**
     * Five ids with no index fields.
     */
    public static int[] styleable107 = {16842972, 16843551, 2130969338, 2130969675, 2130970218};
    /**
     * A single id, 2130969569, whose position is named by styleable108Index0. The same id is
     * position 1 of styleable34.
     */
    public static int[] styleable108 = {2130969569};
    public static int styleable108Index0;
    /**
     * Two ids with no index fields.
     */
    public static int[] styleable109 = {2130969626, 2130970209};
    /**
     * Two ids with no index fields.
     */
    public static int[] styleable110 = {2130969707, 2130969714};
    /**
     * Twelve ids, but only position 0 is named, and it selects 16842948.
     */
    public static int[] styleable111 = {16842948, 16842987, 16842993, 2130969091, 2130969092, 2130969093, 2130969094,
            2130969095, 2130969295, 2130969806, 2130969949, 2130969965};
    public static int styleable111Index0;
    /**
     * A single id with its position named.
     */
    public static int[] styleable112 = {2130969236};
    public static int styleable112Index0;
    /**
     * A single id with its position named.
     */
    public static int[] styleable113 = {2130968699};
    public static int styleable113Index0;
    /**
     * Eighteen ids with no index fields.
     */
    public static int[] styleable114 = {16842804, 16843087, 16843088, 2130968668, 2130968977, 2130968980, 2130969029,
            2130969149, 2130969178, 2130969685, 2130969877, 2130969880, 2130969889, 2130969894, 2130969896, 2130969988,
            2130969989, 2130970141};
    /**
     * A long array with no index fields. Positions from 2130969869 onward run almost
     * consecutively, so counting by hand is error-prone.
     */
    public static int[] styleable115 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364,
            2130968635, 2130968636, 2130968651, 2130968658, 2130968668, 2130968828, 2130968909, 2130968979, 2130969154,
            2130969170, 2130969178, 2130969216, 2130969292, 2130969786, 2130969787, 2130969869, 2130969870, 2130969871,
            2130969873, 2130969874, 2130969875, 2130969876, 2130969877, 2130969878, 2130969879, 2130969880, 2130969881,
            2130969882, 2130969883, 2130969884, 2130969885, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890,
            2130969891, 2130969892, 2130969893, 2130969894, 2130969895, 2130969896, 2130969995, 2130970004, 2130970206,
            2130970219};
    /**
     * Ten ids with all positions named. The value skips 2130968943 between positions 4 and 5, so
     * styleable116Index5 selects 2130968944.
     */
    public static int[] styleable116 = {2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130968944,
            2130968945, 2130968946, 2130968947, 2130968948};
    public static int styleable116Index0;
    public static int styleable116Index1 = 1;
    public static int styleable116Index2 = 2;
    public static int styleable116Index3 = 3;
    public static int styleable116Index4 = 4;
    public static int styleable116Index5 = 5;
    public static int styleable116Index6 = 6;
    public static int styleable116Index7 = 7;
    public static int styleable116Index8 = 8;
    public static int styleable116Index9 = 9;
    /**
     * Eleven ids with no index fields.
     */
    public static int[] styleable117 = {2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931,
            2130968932, 2130969908, 2130969916, 2130969988, 2130969989};
    /**
     * Eight ids. The fields name positions 2 to 6 only, so positions 0, 1 and 7 must be read by
     * number.
     */
    public static int[] styleable118 = {16843039, 16843040, 16843840, 2130968668, 2130968694, 2130968937, 2130969908,
            2130969916};
    /**
     * The first named position for styleable118. It selects 16843840.
     */
    public static int styleable118Index2 = 2;
    public static int styleable118Index3 = 3;
    public static int styleable118Index4 = 4;
    public static int styleable118Index5 = 5;
    public static int styleable118Index6 = 6;
    /**
     * Thirty ids with no index fields.
     */
    public static int[] styleable119 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969168, 2130969169,
            2130969281, 2130969282, 2130969627, 2130970115, 2130970116, 2130970117, 2130970122, 2130970123, 2130970124,
            2130970128, 2130970129, 2130970130, 2130970131, 2130970132, 2130970136, 2130970137, 2130970138, 2130970172,
            2130970173, 2130970174, 2130970179, 2130970180, 2130970181};
    /**
     * Three consecutive ids with no index fields.
     */
    public static int[] styleable120 = {2130969946, 2130969947, 2130969948};
    /**
     * Ten ids with every position named. Positions 8 and 9 hold 2130969908 and 2130969916, which
     * here have fields.
     */
    public static int[] styleable121 = {16843039, 2130968615, 2130968638, 2130968665, 2130968668, 2130968669,
            2130969029, 2130969589, 2130969908, 2130969916};
    public static int styleable121Index0;
    public static int styleable121Index1 = 1;
    public static int styleable121Index2 = 2;
    public static int styleable121Index3 = 3;
    public static int styleable121Index4 = 4;
    public static int styleable121Index5 = 5;
    public static int styleable121Index6 = 6;
    public static int styleable121Index7 = 7;
    public static int styleable121Index8 = 8;
    public static int styleable121Index9 = 9;
    /**
     * Five ids with no index fields.
     */
    public static int[] styleable122 = {16842930, 16843126, 16843131, 16843362, 2130969773};
    /**
     * Two ids with no index fields.
     */
    public static int[] styleable123 = {16842960, 2130968917};
    /**
     * Same ids and order as colorAttrs, but a separate array, so changes to one do not reach the
     * other.
     */
    public static int[] styleable124 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * A single id, also found at position 1 of textAttrs.
     */
    public static int[] styleable125 = {16843161};
    /**
     * A single id with no index field.
     */
    public static int[] styleable126 = {2130968981};
    /**
     * Fourteen ids with no index fields.
     */
    public static int[] styleable127 = {16843044, 16843045, 16843074, 2130969931, 2130969957, 2130970005, 2130970006,
            2130970008, 2130970125, 2130970126, 2130970127, 2130970171, 2130970183, 2130970184};
    /**
     * A single id, 2130970207, also the last entry of styleable80 and position 1 of styleable83.
     */
    public static int[] styleable128 = {2130970207};
    /**
     * Three ids with all positions named.
     */
    public static int[] styleable129 = {16842754, 16842994, 16843087};
    public static int styleable129Index0;
    public static int styleable129Index1 = 1;
    public static int styleable129Index2 = 2;
    /**
     * Holds 27 entries from 2130970009 to 2130970037, with every position named. The values skip
     * 2130970031 and 2130970034, so positions 0 to 21 equal 2130970009 plus the position, and
     * styleable130Index22 selects 2130970032.
     */
    public static int[] styleable130 = {2130970009, 2130970010, 2130970011, 2130970012, 2130970013, 2130970014,
            2130970015, 2130970016, 2130970017, 2130970018, 2130970019, 2130970020, 2130970021, 2130970022, 2130970023,
            2130970024, 2130970025, 2130970026, 2130970027, 2130970028, 2130970029, 2130970030, 2130970032, 2130970033,
            2130970035, 2130970036, 2130970037};
    public static int styleable130Index0;
    public static int styleable130Index1 = 1;
    public static int styleable130Index2 = 2;
    public static int styleable130Index3 = 3;
    public static int styleable130Index4 = 4;
    public static int styleable130Index5 = 5;
    public static int styleable130Index6 = 6;
    public static int styleable130Index7 = 7;
    public static int styleable130Index8 = 8;
    public static int styleable130Index9 = 9;
    public static int styleable130Index10 = 10;
    public static int styleable130Index11 = 11;
    public static int styleable130Index12 = 12;
    public static int styleable130Index13 = 13;
    public static int styleable130Index14 = 14;
    public static int styleable130Index15 = 15;
    public static int styleable130Index16 = 16;
    public static int styleable130Index17 = 17;
    public static int styleable130Index18 = 18;
    public static int styleable130Index19 = 19;
    public static int styleable130Index20 = 20;
    public static int styleable130Index21 = 21;
    public static int styleable130Index22 = 22;
    public static int styleable130Index23 = 23;
    public static int styleable130Index24 = 24;
    public static int styleable130Index25 = 25;
    public static int styleable130Index26 = 26;
    /**
     * Sixteen ids. The fields name positions 0 to 10, 12 and 14, leaving 11 and 15 unnamed.
     * Position 12 selects 2130969136, which is position 16 in toolbarAttrs.
     */
    public static int[] styleable131 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
            16843106, 16843107, 16843108, 16843692, 16844165, 2130969136, 2130969146, 2130970046, 2130970102};
    public static int styleable131Index0;
    public static int styleable131Index1 = 1;
    public static int styleable131Index2 = 2;
    public static int styleable131Index3 = 3;
    public static int styleable131Index4 = 4;
    public static int styleable131Index5 = 5;
    public static int styleable131Index6 = 6;
    public static int styleable131Index7 = 7;
    public static int styleable131Index8 = 8;
    public static int styleable131Index9 = 9;
    public static int styleable131Index10 = 10;
    public static int styleable131Index12 = 12;
    public static int styleable131Index14 = 14;
    /**
     * A single id with its position named.
     */
    public static int[] styleable132 = {2130970097};
    public static int styleable132Index0;
    /**
     * Holds 74 ascending entries. The fields name positions 0 to 61 and 64 to 73, so positions 62
     * and 63, holding 2130969908 and 2130969916, have no field.
     */
    public static int[] styleable133 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098,
            2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724,
            2130968725, 2130968726, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130968957,
            2130968958, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043,
            2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969056, 2130969057, 2130969065,
            2130969172, 2130969173, 2130969174, 2130969175, 2130969181, 2130969182, 2130969183, 2130969184, 2130969719,
            2130969720, 2130969721, 2130969722, 2130969723, 2130969761, 2130969762, 2130969763, 2130969775, 2130969776,
            2130969777, 2130969908, 2130969916, 2130969968, 2130969969, 2130969970, 2130969971, 2130969972, 2130969973,
            2130969974, 2130970001, 2130970002, 2130970003};
    public static int styleable133Index0;
    public static int styleable133Index1 = 1;
    public static int styleable133Index2 = 2;
    public static int styleable133Index3 = 3;
    public static int styleable133Index4 = 4;
    public static int styleable133Index5 = 5;
    public static int styleable133Index6 = 6;
    public static int styleable133Index7 = 7;
    public static int styleable133Index8 = 8;
    public static int styleable133Index9 = 9;
    public static int styleable133Index10 = 10;
    public static int styleable133Index11 = 11;
    public static int styleable133Index12 = 12;
    public static int styleable133Index13 = 13;
    public static int styleable133Index14 = 14;
    public static int styleable133Index15 = 15;
    public static int styleable133Index16 = 16;
    public static int styleable133Index17 = 17;
    public static int styleable133Index18 = 18;
    public static int styleable133Index19 = 19;
    public static int styleable133Index20 = 20;
    public static int styleable133Index21 = 21;
    public static int styleable133Index22 = 22;
    public static int styleable133Index23 = 23;
    public static int styleable133Index24 = 24;
    public static int styleable133Index25 = 25;
    public static int styleable133Index26 = 26;
    public static int styleable133Index27 = 27;
    public static int styleable133Index28 = 28;
    public static int styleable133Index29 = 29;
    public static int styleable133Index30 = 30;
    public static int styleable133Index31 = 31;
    public static int styleable133Index32 = 32;
    public static int styleable133Index33 = 33;
    public static int styleable133Index34 = 34;
    public static int styleable133Index35 = 35;
    public static int styleable133Index36 = 36;
    public static int styleable133Index37 = 37;
    public static int styleable133Index38 = 38;
    public static int styleable133Index39 = 39;
    public static int styleable133Index40 = 40;
    public static int styleable133Index41 = 41;
    public static int styleable133Index42 = 42;
    public static int styleable133Index43 = 43;
    public static int styleable133Index44 = 44;
    public static int styleable133Index45 = 45;
    public static int styleable133Index46 = 46;
    public static int styleable133Index47 = 47;
    public static int styleable133Index48 = 48;
    public static int styleable133Index49 = 49;
    public static int styleable133Index50 = 50;
    public static int styleable133Index51 = 51;
    public static int styleable133Index52 = 52;
    public static int styleable133Index53 = 53;
    public static int styleable133Index54 = 54;
    public static int styleable133Index55 = 55;
    public static int styleable133Index56 = 56;
    public static int styleable133Index57 = 57;
    public static int styleable133Index58 = 58;
    public static int styleable133Index59 = 59;
    public static int styleable133Index60 = 60;
    public static int styleable133Index61 = 61;
    /**
     * Follows styleable133Index61 and jumps to 64, selecting 2130969968. styleable133Index73 later
     * selects the last element, 2130970003.
     */
    public static int styleable133Index64 = 64;
    public static int styleable133Index65 = 65;
    public static int styleable133Index66 = 66;
    public static int styleable133Index67 = 67;
    public static int styleable133Index68 = 68;
    public static int styleable133Index69 = 69;
    public static int styleable133Index70 = 70;
    public static int styleable133Index71 = 71;
    public static int styleable133Index72 = 72;
    public static int styleable133Index73 = 73;
    /**
     * Three ids with all positions named.
     */
    public static int[] styleable134 = {16842804, 2130969044, 2130969045};
    public static int styleable134Index0;
    public static int styleable134Index1 = 1;
    public static int styleable134Index2 = 2;
    /**
     * Thirty ids with no index fields.
     */
    public static int[] styleable135 = {16842927, 16843072, 2130968736, 2130968836, 2130968837, 2130968920,
            2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130969406, 2130969408, 2130969590, 2130969619,
            2130969683, 2130969684, 2130969773, 2130969996, 2130969998, 2130969999, 2130970142, 2130970146, 2130970147,
            2130970148, 2130970149, 2130970150, 2130970151, 2130970153, 2130970154};
    /**
     * Nine ids with every position named. styleable136Index8 selects 2130969928.
     */
    public static int[] styleable136 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087,
            2130968668, 2130969928};
    public static int styleable136Index0;
    public static int styleable136Index1 = 1;
    public static int styleable136Index2 = 2;
    public static int styleable136Index3 = 3;
    public static int styleable136Index4 = 4;
    public static int styleable136Index5 = 5;
    public static int styleable136Index6 = 6;
    public static int styleable136Index7 = 7;
    public static int styleable136Index8 = 8;
    /**
     * Twelve ids with no index fields. Positions 0 to 8 run consecutively from 16843552 to
     * 16843560.
     */
    public static int[] styleable137 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130970185};
    /**
     * Eleven ids with no index fields.
     */
    public static int[] styleable138 = {16842960, 2130968657, 2130968913, 2130968914, 2130969024, 2130969294,
            2130969672, 2130969724, 2130969966, 2130970186, 2130970188};
    /**
     * Five ids with no index fields.
     */
    public static int[] styleable139 = {2130968917, 2130969800, 2130969801, 2130969802, 2130969803};
    /**
     * Five ids with no index fields.
     */
    public static int[] styleable140 = {16842752, 16842970, 2130969709, 2130969712, 2130970113};
    /**
     * Three ids with no index fields. All three also appear in styleable75, at positions 0, 6 and
     * 7.
     */
    public static int[] styleable141 = {16842964, 2130968668, 2130968669};
    /**
     * A single id, 16842948, which also opens styleable39, styleable40, styleable42 and
     * styleable67.
     */
    public static int[] styleable142 = {16842948};
    /**
     * Three ids with no index fields. The last two, 16842994 and 16842995, are consecutive.
     */
    public static int[] styleable143 = {16842960, 16842994, 16842995};
}
