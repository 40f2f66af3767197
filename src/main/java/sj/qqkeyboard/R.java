package sj.qqkeyboard;

public final class R {
    public static final class string {
        public static final int app_name = 2131689645;
    }

    public static final class raw {
        public static final int keep = 2131623939;
    }

    public static final class mipmap {
        public static final int dec = 2131558411;
        public static final int deg = 2131558413;
        public static final int dga = 2131558414;
        public static final int ebg = 2131558415;
        public static final int ebh = 2131558416;
        public static final int ebj = 2131558417;
        public static final int ebl = 2131558418;
        public static final int ebo = 2131558419;
        public static final int ebp = 2131558420;
        public static final int ebq = 2131558421;
        public static final int ebr = 2131558422;
        public static final int ebs = 2131558423;
        public static final int ebt = 2131558424;
        public static final int ebu = 2131558425;
        public static final int ebv = 2131558426;
        public static final int eca = 2131558427;
        public static final int ecb = 2131558428;
        public static final int ecc = 2131558429;
        public static final int ecd = 2131558430;
        public static final int ece = 2131558431;
        public static final int ecf = 2131558432;
        public static final int ecg = 2131558433;
        public static final int ech = 2131558434;
        public static final int eci = 2131558435;
        public static final int ecj = 2131558436;
        public static final int ecn = 2131558437;
        public static final int eco = 2131558438;
        public static final int ecp = 2131558439;
        public static final int ecq = 2131558440;
        public static final int ecr = 2131558441;
        public static final int ecv = 2131558442;
        public static final int ecy = 2131558443;
        public static final int ede = 2131558444;
        public static final int edi = 2131558445;
        public static final int eeo = 2131558446;
        public static final int eep = 2131558447;
        public static final int eeq = 2131558448;
        public static final int eer = 2131558449;
        public static final int eew = 2131558450;
        public static final int eex = 2131558451;
        public static final int eft = 2131558452;
        public static final int kys = 2131558551;
        public static final int mwi = 2131558554;
    }
}
