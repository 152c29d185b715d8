package com.lorrilin.demins;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static final int confirm_clear_all_pass = 2131821996;

        public static final int res_cancel = 2131827097;

        public static final int res_network_error = 2131827100;

        public static final int res_no_network = 2131827101;

        public static final int res_ok = 2131827102;
    }

    public static final class dimen {
        private dimen() {}

        public static final int sqdp_0 = 2131168716;

        public static final int sqdp_0_5 = 2131168717;

        public static final int sqdp_1 = 2131168718;

        public static final int sqdp_10 = 2131168719;

        public static final int sqdp_10_5 = 2131168740;

        public static final int sqdp_100 = 2131168720;

        public static final int sqdp_100_5 = 2131168721;

        public static final int sqdp_101 = 2131168722;

        public static final int sqdp_101_5 = 2131168723;

        public static final int sqdp_102 = 2131168724;

        public static final int sqdp_102_5 = 2131168725;

        public static final int sqdp_103 = 2131168726;

        public static final int sqdp_103_5 = 2131168727;

        public static final int sqdp_104 = 2131168728;

        public static final int sqdp_104_5 = 2131168729;

        public static final int sqdp_105 = 2131168730;

        public static final int sqdp_105_5 = 2131168731;

        public static final int sqdp_106 = 2131168732;

        public static final int sqdp_106_5 = 2131168733;

        public static final int sqdp_107 = 2131168734;

        public static final int sqdp_107_5 = 2131168735;

        public static final int sqdp_108 = 2131168736;

        public static final int sqdp_108_5 = 2131168737;

        public static final int sqdp_109 = 2131168738;

        public static final int sqdp_109_5 = 2131168739;

        public static final int sqdp_11 = 2131168741;

        public static final int sqdp_110 = 2131168742;

        public static final int sqdp_110_5 = 2131168743;

        public static final int sqdp_111 = 2131168744;

        public static final int sqdp_111_5 = 2131168745;

        public static final int sqdp_112 = 2131168746;

        public static final int sqdp_112_5 = 2131168747;

        public static final int sqdp_113 = 2131168748;

        public static final int sqdp_113_5 = 2131168749;

        public static final int sqdp_114 = 2131168750;

        public static final int sqdp_114_5 = 2131168751;

        public static final int sqdp_115 = 2131168752;

        public static final int sqdp_115_5 = 2131168753;

        public static final int sqdp_116 = 2131168754;

        public static final int sqdp_116_5 = 2131168755;

        public static final int sqdp_117 = 2131168756;

        public static final int sqdp_117_5 = 2131168757;

        public static final int sqdp_118 = 2131168758;

        public static final int sqdp_118_5 = 2131168759;

        public static final int sqdp_119 = 2131168760;

        public static final int sqdp_119_5 = 2131168761;

        public static final int sqdp_11_5 = 2131168762;

        public static final int sqdp_12 = 2131168763;

        public static final int sqdp_120 = 2131168764;

        public static final int sqdp_120_5 = 2131168765;

        public static final int sqdp_121 = 2131168766;

        public static final int sqdp_121_5 = 2131168767;

        public static final int sqdp_122 = 2131168768;

        public static final int sqdp_122_5 = 2131168769;

        public static final int sqdp_123 = 2131168770;

        public static final int sqdp_123_5 = 2131168771;

        public static final int sqdp_124 = 2131168772;

        public static final int sqdp_124_5 = 2131168773;

        public static final int sqdp_125 = 2131168774;

        public static final int sqdp_125_5 = 2131168775;

        public static final int sqdp_126 = 2131168776;

        public static final int sqdp_126_5 = 2131168777;

        public static final int sqdp_127 = 2131168778;

        public static final int sqdp_127_5 = 2131168779;

        public static final int sqdp_128 = 2131168780;

        public static final int sqdp_128_5 = 2131168781;

        public static final int sqdp_129 = 2131168782;

        public static final int sqdp_129_5 = 2131168783;

        public static final int sqdp_12_5 = 2131168784;

        public static final int sqdp_13 = 2131168785;

        public static final int sqdp_130 = 2131168786;

        public static final int sqdp_130_5 = 2131168787;

        public static final int sqdp_131 = 2131168788;

        public static final int sqdp_131_5 = 2131168789;

        public static final int sqdp_132 = 2131168790;

        public static final int sqdp_132_5 = 2131168791;

        public static final int sqdp_133 = 2131168792;

        public static final int sqdp_133_5 = 2131168793;

        public static final int sqdp_134 = 2131168794;

        public static final int sqdp_134_5 = 2131168795;

        public static final int sqdp_135 = 2131168796;

        public static final int sqdp_135_5 = 2131168797;

        public static final int sqdp_136 = 2131168798;

        public static final int sqdp_136_5 = 2131168799;

        public static final int sqdp_137 = 2131168800;

        public static final int sqdp_137_5 = 2131168801;

        public static final int sqdp_138 = 2131168802;

        public static final int sqdp_138_5 = 2131168803;

        public static final int sqdp_139 = 2131168804;

        public static final int sqdp_139_5 = 2131168805;

        public static final int sqdp_13_5 = 2131168806;

        public static final int sqdp_14 = 2131168807;

        public static final int sqdp_140 = 2131168808;

        public static final int sqdp_140_5 = 2131168809;

        public static final int sqdp_141 = 2131168810;

        public static final int sqdp_141_5 = 2131168811;

        public static final int sqdp_142 = 2131168812;

        public static final int sqdp_142_5 = 2131168813;

        public static final int sqdp_143 = 2131168814;

        public static final int sqdp_143_5 = 2131168815;

        public static final int sqdp_144 = 2131168816;

        public static final int sqdp_144_5 = 2131168817;

        public static final int sqdp_145 = 2131168818;

        public static final int sqdp_145_5 = 2131168819;

        public static final int sqdp_146 = 2131168820;

        public static final int sqdp_146_5 = 2131168821;

        public static final int sqdp_147 = 2131168822;

        public static final int sqdp_147_5 = 2131168823;

        public static final int sqdp_148 = 2131168824;

        public static final int sqdp_148_5 = 2131168825;

        public static final int sqdp_149 = 2131168826;

        public static final int sqdp_149_5 = 2131168827;

        public static final int sqdp_14_5 = 2131168828;

        public static final int sqdp_15 = 2131168829;

        public static final int sqdp_150 = 2131168830;

        public static final int sqdp_150_5 = 2131168831;

        public static final int sqdp_151 = 2131168832;

        public static final int sqdp_151_5 = 2131168833;

        public static final int sqdp_152 = 2131168834;

        public static final int sqdp_152_5 = 2131168835;

        public static final int sqdp_153 = 2131168836;

        public static final int sqdp_153_5 = 2131168837;

        public static final int sqdp_154 = 2131168838;

        public static final int sqdp_154_5 = 2131168839;

        public static final int sqdp_155 = 2131168840;

        public static final int sqdp_155_5 = 2131168841;

        public static final int sqdp_156 = 2131168842;

        public static final int sqdp_156_5 = 2131168843;

        public static final int sqdp_157 = 2131168844;

        public static final int sqdp_157_5 = 2131168845;

        public static final int sqdp_158 = 2131168846;

        public static final int sqdp_158_5 = 2131168847;

        public static final int sqdp_159 = 2131168848;

        public static final int sqdp_159_5 = 2131168849;

        public static final int sqdp_15_5 = 2131168850;

        public static final int sqdp_16 = 2131168851;

        public static final int sqdp_160 = 2131168852;

        public static final int sqdp_160_5 = 2131168853;

        public static final int sqdp_161 = 2131168854;

        public static final int sqdp_161_5 = 2131168855;

        public static final int sqdp_162 = 2131168856;

        public static final int sqdp_162_5 = 2131168857;

        public static final int sqdp_163 = 2131168858;

        public static final int sqdp_163_5 = 2131168859;

        public static final int sqdp_164 = 2131168860;

        public static final int sqdp_164_5 = 2131168861;

        public static final int sqdp_165 = 2131168862;

        public static final int sqdp_165_5 = 2131168863;

        public static final int sqdp_166 = 2131168864;

        public static final int sqdp_166_5 = 2131168865;

        public static final int sqdp_167 = 2131168866;

        public static final int sqdp_167_5 = 2131168867;

        public static final int sqdp_168 = 2131168868;

        public static final int sqdp_168_5 = 2131168869;

        public static final int sqdp_169 = 2131168870;

        public static final int sqdp_169_5 = 2131168871;

        public static final int sqdp_16_5 = 2131168872;

        public static final int sqdp_17 = 2131168873;

        public static final int sqdp_170 = 2131168874;

        public static final int sqdp_170_5 = 2131168875;

        public static final int sqdp_171 = 2131168876;

        public static final int sqdp_171_5 = 2131168877;

        public static final int sqdp_172 = 2131168878;

        public static final int sqdp_172_5 = 2131168879;

        public static final int sqdp_173 = 2131168880;

        public static final int sqdp_173_5 = 2131168881;

        public static final int sqdp_174 = 2131168882;

        public static final int sqdp_174_5 = 2131168883;

        public static final int sqdp_175 = 2131168884;

        public static final int sqdp_175_5 = 2131168885;

        public static final int sqdp_176 = 2131168886;

        public static final int sqdp_176_5 = 2131168887;

        public static final int sqdp_177 = 2131168888;

        public static final int sqdp_177_5 = 2131168889;

        public static final int sqdp_178 = 2131168890;

        public static final int sqdp_178_5 = 2131168891;

        public static final int sqdp_179 = 2131168892;

        public static final int sqdp_179_5 = 2131168893;

        public static final int sqdp_17_5 = 2131168894;

        public static final int sqdp_18 = 2131168895;

        public static final int sqdp_180 = 2131168896;

        public static final int sqdp_180_5 = 2131168897;

        public static final int sqdp_181 = 2131168898;

        public static final int sqdp_181_5 = 2131168899;

        public static final int sqdp_182 = 2131168900;

        public static final int sqdp_182_5 = 2131168901;

        public static final int sqdp_183 = 2131168902;

        public static final int sqdp_183_5 = 2131168903;

        public static final int sqdp_184 = 2131168904;

        public static final int sqdp_184_5 = 2131168905;

        public static final int sqdp_185 = 2131168906;

        public static final int sqdp_185_5 = 2131168907;

        public static final int sqdp_186 = 2131168908;

        public static final int sqdp_186_5 = 2131168909;

        public static final int sqdp_187 = 2131168910;

        public static final int sqdp_187_5 = 2131168911;

        public static final int sqdp_188 = 2131168912;

        public static final int sqdp_188_5 = 2131168913;

        public static final int sqdp_189 = 2131168914;

        public static final int sqdp_189_5 = 2131168915;

        public static final int sqdp_18_5 = 2131168916;

        public static final int sqdp_19 = 2131168917;

        public static final int sqdp_190 = 2131168918;

        public static final int sqdp_190_5 = 2131168919;

        public static final int sqdp_191 = 2131168920;

        public static final int sqdp_191_5 = 2131168921;

        public static final int sqdp_192 = 2131168922;

        public static final int sqdp_192_5 = 2131168923;

        public static final int sqdp_193 = 2131168924;

        public static final int sqdp_193_5 = 2131168925;

        public static final int sqdp_194 = 2131168926;

        public static final int sqdp_194_5 = 2131168927;

        public static final int sqdp_195 = 2131168928;

        public static final int sqdp_195_5 = 2131168929;

        public static final int sqdp_196 = 2131168930;

        public static final int sqdp_196_5 = 2131168931;

        public static final int sqdp_197 = 2131168932;

        public static final int sqdp_197_5 = 2131168933;

        public static final int sqdp_198 = 2131168934;

        public static final int sqdp_198_5 = 2131168935;

        public static final int sqdp_199 = 2131168936;

        public static final int sqdp_199_5 = 2131168937;

        public static final int sqdp_19_5 = 2131168938;

        public static final int sqdp_1_5 = 2131168939;

        public static final int sqdp_2 = 2131168940;

        public static final int sqdp_20 = 2131168941;

        public static final int sqdp_200 = 2131168942;

        public static final int sqdp_200_5 = 2131168943;

        public static final int sqdp_201 = 2131168944;

        public static final int sqdp_201_5 = 2131168945;

        public static final int sqdp_202 = 2131168946;

        public static final int sqdp_202_5 = 2131168947;

        public static final int sqdp_203 = 2131168948;

        public static final int sqdp_203_5 = 2131168949;

        public static final int sqdp_204 = 2131168950;

        public static final int sqdp_204_5 = 2131168951;

        public static final int sqdp_205 = 2131168952;

        public static final int sqdp_205_5 = 2131168953;

        public static final int sqdp_206 = 2131168954;

        public static final int sqdp_206_5 = 2131168955;

        public static final int sqdp_207 = 2131168956;

        public static final int sqdp_207_5 = 2131168957;

        public static final int sqdp_208 = 2131168958;

        public static final int sqdp_208_5 = 2131168959;

        public static final int sqdp_209 = 2131168960;

        public static final int sqdp_209_5 = 2131168961;

        public static final int sqdp_20_5 = 2131168962;

        public static final int sqdp_21 = 2131168963;

        public static final int sqdp_210 = 2131168964;

        public static final int sqdp_210_5 = 2131168965;

        public static final int sqdp_211 = 2131168966;

        public static final int sqdp_211_5 = 2131168967;

        public static final int sqdp_212 = 2131168968;

        public static final int sqdp_212_5 = 2131168969;

        public static final int sqdp_213 = 2131168970;

        public static final int sqdp_213_5 = 2131168971;

        public static final int sqdp_214 = 2131168972;

        public static final int sqdp_214_5 = 2131168973;

        public static final int sqdp_215 = 2131168974;

        public static final int sqdp_215_5 = 2131168975;

        public static final int sqdp_216 = 2131168976;

        public static final int sqdp_216_5 = 2131168977;

        public static final int sqdp_217 = 2131168978;

        public static final int sqdp_217_5 = 2131168979;

        public static final int sqdp_218 = 2131168980;

        public static final int sqdp_218_5 = 2131168981;

        public static final int sqdp_219 = 2131168982;

        public static final int sqdp_219_5 = 2131168983;

        public static final int sqdp_21_5 = 2131168984;

        public static final int sqdp_22 = 2131168985;

        public static final int sqdp_220 = 2131168986;

        public static final int sqdp_220_5 = 2131168987;

        public static final int sqdp_221 = 2131168988;

        public static final int sqdp_221_5 = 2131168989;

        public static final int sqdp_222 = 2131168990;

        public static final int sqdp_222_5 = 2131168991;

        public static final int sqdp_223 = 2131168992;

        public static final int sqdp_223_5 = 2131168993;

        public static final int sqdp_224 = 2131168994;

        public static final int sqdp_224_5 = 2131168995;

        public static final int sqdp_225 = 2131168996;

        public static final int sqdp_225_5 = 2131168997;

        public static final int sqdp_226 = 2131168998;

        public static final int sqdp_226_5 = 2131168999;

        public static final int sqdp_227 = 2131169000;

        public static final int sqdp_227_5 = 2131169001;

        public static final int sqdp_228 = 2131169002;

        public static final int sqdp_228_5 = 2131169003;

        public static final int sqdp_229 = 2131169004;

        public static final int sqdp_229_5 = 2131169005;

        public static final int sqdp_22_5 = 2131169006;

        public static final int sqdp_23 = 2131169007;

        public static final int sqdp_230 = 2131169008;

        public static final int sqdp_230_5 = 2131169009;

        public static final int sqdp_231 = 2131169010;

        public static final int sqdp_231_5 = 2131169011;

        public static final int sqdp_232 = 2131169012;

        public static final int sqdp_232_5 = 2131169013;

        public static final int sqdp_233 = 2131169014;

        public static final int sqdp_233_5 = 2131169015;

        public static final int sqdp_234 = 2131169016;

        public static final int sqdp_234_5 = 2131169017;

        public static final int sqdp_235 = 2131169018;

        public static final int sqdp_235_5 = 2131169019;

        public static final int sqdp_236 = 2131169020;

        public static final int sqdp_236_5 = 2131169021;

        public static final int sqdp_237 = 2131169022;

        public static final int sqdp_237_5 = 2131169023;

        public static final int sqdp_238 = 2131169024;

        public static final int sqdp_238_5 = 2131169025;

        public static final int sqdp_239 = 2131169026;

        public static final int sqdp_239_5 = 2131169027;

        public static final int sqdp_23_5 = 2131169028;

        public static final int sqdp_24 = 2131169029;

        public static final int sqdp_240 = 2131169030;

        public static final int sqdp_240_5 = 2131169031;

        public static final int sqdp_241 = 2131169032;

        public static final int sqdp_241_5 = 2131169033;

        public static final int sqdp_242 = 2131169034;

        public static final int sqdp_242_5 = 2131169035;

        public static final int sqdp_243 = 2131169036;

        public static final int sqdp_243_5 = 2131169037;

        public static final int sqdp_244 = 2131169038;

        public static final int sqdp_244_5 = 2131169039;

        public static final int sqdp_245 = 2131169040;

        public static final int sqdp_245_5 = 2131169041;

        public static final int sqdp_246 = 2131169042;

        public static final int sqdp_246_5 = 2131169043;

        public static final int sqdp_247 = 2131169044;

        public static final int sqdp_247_5 = 2131169045;

        public static final int sqdp_248 = 2131169046;

        public static final int sqdp_248_5 = 2131169047;

        public static final int sqdp_249 = 2131169048;

        public static final int sqdp_249_5 = 2131169049;

        public static final int sqdp_24_5 = 2131169050;

        public static final int sqdp_25 = 2131169051;

        public static final int sqdp_250 = 2131169052;

        public static final int sqdp_250_5 = 2131169053;

        public static final int sqdp_251 = 2131169054;

        public static final int sqdp_251_5 = 2131169055;

        public static final int sqdp_252 = 2131169056;

        public static final int sqdp_252_5 = 2131169057;

        public static final int sqdp_253 = 2131169058;

        public static final int sqdp_253_5 = 2131169059;

        public static final int sqdp_254 = 2131169060;

        public static final int sqdp_254_5 = 2131169061;

        public static final int sqdp_255 = 2131169062;

        public static final int sqdp_255_5 = 2131169063;

        public static final int sqdp_256 = 2131169064;

        public static final int sqdp_256_5 = 2131169065;

        public static final int sqdp_257 = 2131169066;

        public static final int sqdp_257_5 = 2131169067;

        public static final int sqdp_258 = 2131169068;

        public static final int sqdp_258_5 = 2131169069;

        public static final int sqdp_259 = 2131169070;

        public static final int sqdp_259_5 = 2131169071;

        public static final int sqdp_25_5 = 2131169072;

        public static final int sqdp_26 = 2131169073;

        public static final int sqdp_260 = 2131169074;

        public static final int sqdp_260_5 = 2131169075;

        public static final int sqdp_261 = 2131169076;

        public static final int sqdp_261_5 = 2131169077;

        public static final int sqdp_262 = 2131169078;

        public static final int sqdp_262_5 = 2131169079;

        public static final int sqdp_263 = 2131169080;

        public static final int sqdp_263_5 = 2131169081;

        public static final int sqdp_264 = 2131169082;

        public static final int sqdp_264_5 = 2131169083;

        public static final int sqdp_265 = 2131169084;

        public static final int sqdp_265_5 = 2131169085;

        public static final int sqdp_266 = 2131169086;

        public static final int sqdp_266_5 = 2131169087;

        public static final int sqdp_267 = 2131169088;

        public static final int sqdp_267_5 = 2131169089;

        public static final int sqdp_268 = 2131169090;

        public static final int sqdp_268_5 = 2131169091;

        public static final int sqdp_269 = 2131169092;

        public static final int sqdp_269_5 = 2131169093;

        public static final int sqdp_26_5 = 2131169094;

        public static final int sqdp_27 = 2131169095;

        public static final int sqdp_270 = 2131169096;

        public static final int sqdp_270_5 = 2131169097;

        public static final int sqdp_271 = 2131169098;

        public static final int sqdp_271_5 = 2131169099;

        public static final int sqdp_272 = 2131169100;

        public static final int sqdp_272_5 = 2131169101;

        public static final int sqdp_273 = 2131169102;

        public static final int sqdp_273_5 = 2131169103;

        public static final int sqdp_274 = 2131169104;

        public static final int sqdp_274_5 = 2131169105;

        public static final int sqdp_275 = 2131169106;

        public static final int sqdp_275_5 = 2131169107;

        public static final int sqdp_276 = 2131169108;

        public static final int sqdp_276_5 = 2131169109;

        public static final int sqdp_277 = 2131169110;

        public static final int sqdp_277_5 = 2131169111;

        public static final int sqdp_278 = 2131169112;

        public static final int sqdp_278_5 = 2131169113;

        public static final int sqdp_279 = 2131169114;

        public static final int sqdp_279_5 = 2131169115;

        public static final int sqdp_27_5 = 2131169116;

        public static final int sqdp_28 = 2131169117;

        public static final int sqdp_280 = 2131169118;

        public static final int sqdp_280_5 = 2131169119;

        public static final int sqdp_281 = 2131169120;

        public static final int sqdp_281_5 = 2131169121;

        public static final int sqdp_282 = 2131169122;

        public static final int sqdp_282_5 = 2131169123;

        public static final int sqdp_283 = 2131169124;

        public static final int sqdp_283_5 = 2131169125;

        public static final int sqdp_284 = 2131169126;

        public static final int sqdp_284_5 = 2131169127;

        public static final int sqdp_285 = 2131169128;

        public static final int sqdp_285_5 = 2131169129;

        public static final int sqdp_286 = 2131169130;

        public static final int sqdp_286_5 = 2131169131;

        public static final int sqdp_287 = 2131169132;

        public static final int sqdp_287_5 = 2131169133;

        public static final int sqdp_288 = 2131169134;

        public static final int sqdp_288_5 = 2131169135;

        public static final int sqdp_289 = 2131169136;

        public static final int sqdp_289_5 = 2131169137;

        public static final int sqdp_28_5 = 2131169138;

        public static final int sqdp_29 = 2131169139;

        public static final int sqdp_290 = 2131169140;

        public static final int sqdp_290_5 = 2131169141;

        public static final int sqdp_291 = 2131169142;

        public static final int sqdp_291_5 = 2131169143;

        public static final int sqdp_292 = 2131169144;

        public static final int sqdp_292_5 = 2131169145;

        public static final int sqdp_293 = 2131169146;

        public static final int sqdp_293_5 = 2131169147;

        public static final int sqdp_294 = 2131169148;

        public static final int sqdp_294_5 = 2131169149;

        public static final int sqdp_295 = 2131169150;

        public static final int sqdp_295_5 = 2131169151;

        public static final int sqdp_296 = 2131169152;

        public static final int sqdp_296_5 = 2131169153;

        public static final int sqdp_297 = 2131169154;

        public static final int sqdp_297_5 = 2131169155;

        public static final int sqdp_298 = 2131169156;

        public static final int sqdp_298_5 = 2131169157;

        public static final int sqdp_299 = 2131169158;

        public static final int sqdp_299_5 = 2131169159;

        public static final int sqdp_29_5 = 2131169160;

        public static final int sqdp_2_5 = 2131169161;

        public static final int sqdp_3 = 2131169162;

        public static final int sqdp_30 = 2131169163;

        public static final int sqdp_300 = 2131169164;

        public static final int sqdp_300_5 = 2131169165;

        public static final int sqdp_301 = 2131169166;

        public static final int sqdp_301_5 = 2131169167;

        public static final int sqdp_302 = 2131169168;

        public static final int sqdp_302_5 = 2131169169;

        public static final int sqdp_303 = 2131169170;

        public static final int sqdp_303_5 = 2131169171;

        public static final int sqdp_304 = 2131169172;

        public static final int sqdp_304_5 = 2131169173;

        public static final int sqdp_305 = 2131169174;

        public static final int sqdp_305_5 = 2131169175;

        public static final int sqdp_306 = 2131169176;

        public static final int sqdp_306_5 = 2131169177;

        public static final int sqdp_307 = 2131169178;

        public static final int sqdp_307_5 = 2131169179;

        public static final int sqdp_308 = 2131169180;

        public static final int sqdp_308_5 = 2131169181;

        public static final int sqdp_309 = 2131169182;

        public static final int sqdp_309_5 = 2131169183;

        public static final int sqdp_30_5 = 2131169184;

        public static final int sqdp_31 = 2131169185;

        public static final int sqdp_310 = 2131169186;

        public static final int sqdp_310_5 = 2131169187;

        public static final int sqdp_311 = 2131169188;

        public static final int sqdp_311_5 = 2131169189;

        public static final int sqdp_312 = 2131169190;

        public static final int sqdp_312_5 = 2131169191;

        public static final int sqdp_313 = 2131169192;

        public static final int sqdp_313_5 = 2131169193;

        public static final int sqdp_314 = 2131169194;

        public static final int sqdp_314_5 = 2131169195;

        public static final int sqdp_315 = 2131169196;

        public static final int sqdp_315_5 = 2131169197;

        public static final int sqdp_316 = 2131169198;

        public static final int sqdp_316_5 = 2131169199;

        public static final int sqdp_317 = 2131169200;

        public static final int sqdp_317_5 = 2131169201;

        public static final int sqdp_318 = 2131169202;

        public static final int sqdp_318_5 = 2131169203;

        public static final int sqdp_319 = 2131169204;

        public static final int sqdp_319_5 = 2131169205;

        public static final int sqdp_31_5 = 2131169206;

        public static final int sqdp_32 = 2131169207;

        public static final int sqdp_320 = 2131169208;

        public static final int sqdp_320_5 = 2131169209;

        public static final int sqdp_321 = 2131169210;

        public static final int sqdp_321_5 = 2131169211;

        public static final int sqdp_322 = 2131169212;

        public static final int sqdp_322_5 = 2131169213;

        public static final int sqdp_323 = 2131169214;

        public static final int sqdp_323_5 = 2131169215;

        public static final int sqdp_324 = 2131169216;

        public static final int sqdp_324_5 = 2131169217;

        public static final int sqdp_325 = 2131169218;

        public static final int sqdp_325_5 = 2131169219;

        public static final int sqdp_326 = 2131169220;

        public static final int sqdp_326_5 = 2131169221;

        public static final int sqdp_327 = 2131169222;

        public static final int sqdp_327_5 = 2131169223;

        public static final int sqdp_328 = 2131169224;

        public static final int sqdp_328_5 = 2131169225;

        public static final int sqdp_329 = 2131169226;

        public static final int sqdp_329_5 = 2131169227;

        public static final int sqdp_32_5 = 2131169228;

        public static final int sqdp_33 = 2131169229;

        public static final int sqdp_330 = 2131169230;

        public static final int sqdp_330_5 = 2131169231;

        public static final int sqdp_331 = 2131169232;

        public static final int sqdp_331_5 = 2131169233;

        public static final int sqdp_332 = 2131169234;

        public static final int sqdp_332_5 = 2131169235;

        public static final int sqdp_333 = 2131169236;

        public static final int sqdp_333_5 = 2131169237;

        public static final int sqdp_334 = 2131169238;

        public static final int sqdp_334_5 = 2131169239;

        public static final int sqdp_335 = 2131169240;

        public static final int sqdp_335_5 = 2131169241;

        public static final int sqdp_336 = 2131169242;

        public static final int sqdp_336_5 = 2131169243;

        public static final int sqdp_337 = 2131169244;

        public static final int sqdp_337_5 = 2131169245;

        public static final int sqdp_338 = 2131169246;

        public static final int sqdp_338_5 = 2131169247;

        public static final int sqdp_339 = 2131169248;

        public static final int sqdp_339_5 = 2131169249;

        public static final int sqdp_33_5 = 2131169250;

        public static final int sqdp_34 = 2131169251;

        public static final int sqdp_340 = 2131169252;

        public static final int sqdp_340_5 = 2131169253;

        public static final int sqdp_341 = 2131169254;

        public static final int sqdp_341_5 = 2131169255;

        public static final int sqdp_342 = 2131169256;

        public static final int sqdp_342_5 = 2131169257;

        public static final int sqdp_343 = 2131169258;

        public static final int sqdp_343_5 = 2131169259;

        public static final int sqdp_344 = 2131169260;

        public static final int sqdp_344_5 = 2131169261;

        public static final int sqdp_345 = 2131169262;

        public static final int sqdp_345_5 = 2131169263;

        public static final int sqdp_346 = 2131169264;

        public static final int sqdp_346_5 = 2131169265;

        public static final int sqdp_347 = 2131169266;

        public static final int sqdp_347_5 = 2131169267;

        public static final int sqdp_348 = 2131169268;

        public static final int sqdp_348_5 = 2131169269;

        public static final int sqdp_349 = 2131169270;

        public static final int sqdp_349_5 = 2131169271;

        public static final int sqdp_34_5 = 2131169272;

        public static final int sqdp_35 = 2131169273;

        public static final int sqdp_350 = 2131169274;

        public static final int sqdp_350_5 = 2131169275;

        public static final int sqdp_351 = 2131169276;

        public static final int sqdp_351_5 = 2131169277;

        public static final int sqdp_352 = 2131169278;

        public static final int sqdp_352_5 = 2131169279;

        public static final int sqdp_353 = 2131169280;

        public static final int sqdp_353_5 = 2131169281;

        public static final int sqdp_354 = 2131169282;

        public static final int sqdp_354_5 = 2131169283;

        public static final int sqdp_355 = 2131169284;

        public static final int sqdp_355_5 = 2131169285;

        public static final int sqdp_356 = 2131169286;

        public static final int sqdp_356_5 = 2131169287;

        public static final int sqdp_357 = 2131169288;

        public static final int sqdp_357_5 = 2131169289;

        public static final int sqdp_358 = 2131169290;

        public static final int sqdp_358_5 = 2131169291;

        public static final int sqdp_359 = 2131169292;

        public static final int sqdp_359_5 = 2131169293;

        public static final int sqdp_35_5 = 2131169294;

        public static final int sqdp_36 = 2131169295;

        public static final int sqdp_360 = 2131169296;

        public static final int sqdp_360_5 = 2131169297;

        public static final int sqdp_361 = 2131169298;

        public static final int sqdp_361_5 = 2131169299;

        public static final int sqdp_362 = 2131169300;

        public static final int sqdp_362_5 = 2131169301;

        public static final int sqdp_363 = 2131169302;

        public static final int sqdp_363_5 = 2131169303;

        public static final int sqdp_364 = 2131169304;

        public static final int sqdp_364_5 = 2131169305;

        public static final int sqdp_365 = 2131169306;

        public static final int sqdp_365_5 = 2131169307;

        public static final int sqdp_366 = 2131169308;

        public static final int sqdp_366_5 = 2131169309;

        public static final int sqdp_367 = 2131169310;

        public static final int sqdp_367_5 = 2131169311;

        public static final int sqdp_368 = 2131169312;

        public static final int sqdp_368_5 = 2131169313;

        public static final int sqdp_369 = 2131169314;

        public static final int sqdp_369_5 = 2131169315;

        public static final int sqdp_36_5 = 2131169316;

        public static final int sqdp_37 = 2131169317;

        public static final int sqdp_370 = 2131169318;

        public static final int sqdp_370_5 = 2131169319;

        public static final int sqdp_371 = 2131169320;

        public static final int sqdp_371_5 = 2131169321;

        public static final int sqdp_372 = 2131169322;

        public static final int sqdp_372_5 = 2131169323;

        public static final int sqdp_373 = 2131169324;

        public static final int sqdp_373_5 = 2131169325;

        public static final int sqdp_374 = 2131169326;

        public static final int sqdp_374_5 = 2131169327;

        public static final int sqdp_375 = 2131169328;

        public static final int sqdp_375_5 = 2131169329;

        public static final int sqdp_376 = 2131169330;

        public static final int sqdp_376_5 = 2131169331;

        public static final int sqdp_377 = 2131169332;

        public static final int sqdp_377_5 = 2131169333;

        public static final int sqdp_378 = 2131169334;

        public static final int sqdp_378_5 = 2131169335;

        public static final int sqdp_379 = 2131169336;

        public static final int sqdp_379_5 = 2131169337;

        public static final int sqdp_37_5 = 2131169338;

        public static final int sqdp_38 = 2131169339;

        public static final int sqdp_380 = 2131169340;

        public static final int sqdp_380_5 = 2131169341;

        public static final int sqdp_381 = 2131169342;

        public static final int sqdp_381_5 = 2131169343;

        public static final int sqdp_382 = 2131169344;

        public static final int sqdp_382_5 = 2131169345;

        public static final int sqdp_383 = 2131169346;

        public static final int sqdp_383_5 = 2131169347;

        public static final int sqdp_384 = 2131169348;

        public static final int sqdp_384_5 = 2131169349;

        public static final int sqdp_385 = 2131169350;

        public static final int sqdp_385_5 = 2131169351;

        public static final int sqdp_386 = 2131169352;

        public static final int sqdp_386_5 = 2131169353;

        public static final int sqdp_387 = 2131169354;

        public static final int sqdp_387_5 = 2131169355;

        public static final int sqdp_388 = 2131169356;

        public static final int sqdp_388_5 = 2131169357;

        public static final int sqdp_389 = 2131169358;

        public static final int sqdp_389_5 = 2131169359;

        public static final int sqdp_38_5 = 2131169360;

        public static final int sqdp_39 = 2131169361;

        public static final int sqdp_390 = 2131169362;

        public static final int sqdp_390_5 = 2131169363;

        public static final int sqdp_391 = 2131169364;

        public static final int sqdp_391_5 = 2131169365;

        public static final int sqdp_392 = 2131169366;

        public static final int sqdp_392_5 = 2131169367;

        public static final int sqdp_393 = 2131169368;

        public static final int sqdp_393_5 = 2131169369;

        public static final int sqdp_394 = 2131169370;

        public static final int sqdp_394_5 = 2131169371;

        public static final int sqdp_395 = 2131169372;

        public static final int sqdp_395_5 = 2131169373;

        public static final int sqdp_396 = 2131169374;

        public static final int sqdp_396_5 = 2131169375;

        public static final int sqdp_397 = 2131169376;

        public static final int sqdp_397_5 = 2131169377;

        public static final int sqdp_398 = 2131169378;

        public static final int sqdp_398_5 = 2131169379;

        public static final int sqdp_399 = 2131169380;

        public static final int sqdp_399_5 = 2131169381;

        public static final int sqdp_39_5 = 2131169382;

        public static final int sqdp_3_5 = 2131169383;

        public static final int sqdp_4 = 2131169384;

        public static final int sqdp_40 = 2131169385;

        public static final int sqdp_400 = 2131169386;

        public static final int sqdp_400_5 = 2131169387;

        public static final int sqdp_401 = 2131169388;

        public static final int sqdp_401_5 = 2131169389;

        public static final int sqdp_402 = 2131169390;

        public static final int sqdp_402_5 = 2131169391;

        public static final int sqdp_403 = 2131169392;

        public static final int sqdp_403_5 = 2131169393;

        public static final int sqdp_404 = 2131169394;

        public static final int sqdp_404_5 = 2131169395;

        public static final int sqdp_405 = 2131169396;

        public static final int sqdp_405_5 = 2131169397;

        public static final int sqdp_406 = 2131169398;

        public static final int sqdp_406_5 = 2131169399;

        public static final int sqdp_407 = 2131169400;

        public static final int sqdp_407_5 = 2131169401;

        public static final int sqdp_408 = 2131169402;

        public static final int sqdp_408_5 = 2131169403;

        public static final int sqdp_409 = 2131169404;

        public static final int sqdp_409_5 = 2131169405;

        public static final int sqdp_40_5 = 2131169406;

        public static final int sqdp_41 = 2131169407;

        public static final int sqdp_410 = 2131169408;

        public static final int sqdp_410_5 = 2131169409;

        public static final int sqdp_411 = 2131169410;

        public static final int sqdp_411_5 = 2131169411;

        public static final int sqdp_412 = 2131169412;

        public static final int sqdp_412_5 = 2131169413;

        public static final int sqdp_413 = 2131169414;

        public static final int sqdp_413_5 = 2131169415;

        public static final int sqdp_414 = 2131169416;

        public static final int sqdp_414_5 = 2131169417;

        public static final int sqdp_415 = 2131169418;

        public static final int sqdp_415_5 = 2131169419;

        public static final int sqdp_416 = 2131169420;

        public static final int sqdp_416_5 = 2131169421;

        public static final int sqdp_417 = 2131169422;

        public static final int sqdp_417_5 = 2131169423;

        public static final int sqdp_418 = 2131169424;

        public static final int sqdp_418_5 = 2131169425;

        public static final int sqdp_419 = 2131169426;

        public static final int sqdp_419_5 = 2131169427;

        public static final int sqdp_41_5 = 2131169428;

        public static final int sqdp_42 = 2131169429;

        public static final int sqdp_420 = 2131169430;

        public static final int sqdp_420_5 = 2131169431;

        public static final int sqdp_421 = 2131169432;

        public static final int sqdp_421_5 = 2131169433;

        public static final int sqdp_422 = 2131169434;

        public static final int sqdp_422_5 = 2131169435;

        public static final int sqdp_423 = 2131169436;

        public static final int sqdp_423_5 = 2131169437;

        public static final int sqdp_424 = 2131169438;

        public static final int sqdp_424_5 = 2131169439;

        public static final int sqdp_425 = 2131169440;

        public static final int sqdp_425_5 = 2131169441;

        public static final int sqdp_426 = 2131169442;

        public static final int sqdp_426_5 = 2131169443;

        public static final int sqdp_427 = 2131169444;

        public static final int sqdp_427_5 = 2131169445;

        public static final int sqdp_428 = 2131169446;

        public static final int sqdp_428_5 = 2131169447;

        public static final int sqdp_429 = 2131169448;

        public static final int sqdp_429_5 = 2131169449;

        public static final int sqdp_42_5 = 2131169450;

        public static final int sqdp_43 = 2131169451;

        public static final int sqdp_430 = 2131169452;

        public static final int sqdp_430_5 = 2131169453;

        public static final int sqdp_431 = 2131169454;

        public static final int sqdp_431_5 = 2131169455;

        public static final int sqdp_432 = 2131169456;

        public static final int sqdp_432_5 = 2131169457;

        public static final int sqdp_433 = 2131169458;

        public static final int sqdp_433_5 = 2131169459;

        public static final int sqdp_434 = 2131169460;

        public static final int sqdp_434_5 = 2131169461;

        public static final int sqdp_435 = 2131169462;

        public static final int sqdp_435_5 = 2131169463;

        public static final int sqdp_436 = 2131169464;

        public static final int sqdp_436_5 = 2131169465;

        public static final int sqdp_437 = 2131169466;

        public static final int sqdp_437_5 = 2131169467;

        public static final int sqdp_438 = 2131169468;

        public static final int sqdp_438_5 = 2131169469;

        public static final int sqdp_439 = 2131169470;

        public static final int sqdp_439_5 = 2131169471;

        public static final int sqdp_43_5 = 2131169472;

        public static final int sqdp_44 = 2131169473;

        public static final int sqdp_440 = 2131169474;

        public static final int sqdp_440_5 = 2131169475;

        public static final int sqdp_441 = 2131169476;

        public static final int sqdp_441_5 = 2131169477;

        public static final int sqdp_442 = 2131169478;

        public static final int sqdp_442_5 = 2131169479;

        public static final int sqdp_443 = 2131169480;

        public static final int sqdp_443_5 = 2131169481;

        public static final int sqdp_444 = 2131169482;

        public static final int sqdp_444_5 = 2131169483;

        public static final int sqdp_445 = 2131169484;

        public static final int sqdp_445_5 = 2131169485;

        public static final int sqdp_446 = 2131169486;

        public static final int sqdp_446_5 = 2131169487;

        public static final int sqdp_447 = 2131169488;

        public static final int sqdp_447_5 = 2131169489;

        public static final int sqdp_448 = 2131169490;

        public static final int sqdp_448_5 = 2131169491;

        public static final int sqdp_449 = 2131169492;

        public static final int sqdp_449_5 = 2131169493;

        public static final int sqdp_44_5 = 2131169494;

        public static final int sqdp_45 = 2131169495;

        public static final int sqdp_450 = 2131169496;

        public static final int sqdp_450_5 = 2131169497;

        public static final int sqdp_451 = 2131169498;

        public static final int sqdp_451_5 = 2131169499;

        public static final int sqdp_452 = 2131169500;

        public static final int sqdp_452_5 = 2131169501;

        public static final int sqdp_453 = 2131169502;

        public static final int sqdp_453_5 = 2131169503;

        public static final int sqdp_454 = 2131169504;

        public static final int sqdp_454_5 = 2131169505;

        public static final int sqdp_455 = 2131169506;

        public static final int sqdp_455_5 = 2131169507;

        public static final int sqdp_456 = 2131169508;

        public static final int sqdp_456_5 = 2131169509;

        public static final int sqdp_457 = 2131169510;

        public static final int sqdp_457_5 = 2131169511;

        public static final int sqdp_458 = 2131169512;

        public static final int sqdp_458_5 = 2131169513;

        public static final int sqdp_459 = 2131169514;

        public static final int sqdp_459_5 = 2131169515;

        public static final int sqdp_45_5 = 2131169516;

        public static final int sqdp_46 = 2131169517;

        public static final int sqdp_460 = 2131169518;

        public static final int sqdp_460_5 = 2131169519;

        public static final int sqdp_461 = 2131169520;

        public static final int sqdp_461_5 = 2131169521;

        public static final int sqdp_462 = 2131169522;

        public static final int sqdp_462_5 = 2131169523;

        public static final int sqdp_463 = 2131169524;

        public static final int sqdp_463_5 = 2131169525;

        public static final int sqdp_464 = 2131169526;

        public static final int sqdp_464_5 = 2131169527;

        public static final int sqdp_465 = 2131169528;

        public static final int sqdp_465_5 = 2131169529;

        public static final int sqdp_466 = 2131169530;

        public static final int sqdp_466_5 = 2131169531;

        public static final int sqdp_467 = 2131169532;

        public static final int sqdp_467_5 = 2131169533;

        public static final int sqdp_468 = 2131169534;

        public static final int sqdp_468_5 = 2131169535;

        public static final int sqdp_469 = 2131169536;

        public static final int sqdp_469_5 = 2131169537;

        public static final int sqdp_46_5 = 2131169538;

        public static final int sqdp_47 = 2131169539;

        public static final int sqdp_470 = 2131169540;

        public static final int sqdp_470_5 = 2131169541;

        public static final int sqdp_471 = 2131169542;

        public static final int sqdp_471_5 = 2131169543;

        public static final int sqdp_472 = 2131169544;

        public static final int sqdp_472_5 = 2131169545;

        public static final int sqdp_473 = 2131169546;

        public static final int sqdp_473_5 = 2131169547;

        public static final int sqdp_474 = 2131169548;

        public static final int sqdp_474_5 = 2131169549;

        public static final int sqdp_475 = 2131169550;

        public static final int sqdp_475_5 = 2131169551;

        public static final int sqdp_476 = 2131169552;

        public static final int sqdp_476_5 = 2131169553;

        public static final int sqdp_477 = 2131169554;

        public static final int sqdp_477_5 = 2131169555;

        public static final int sqdp_478 = 2131169556;

        public static final int sqdp_478_5 = 2131169557;

        public static final int sqdp_479 = 2131169558;

        public static final int sqdp_479_5 = 2131169559;

        public static final int sqdp_47_5 = 2131169560;

        public static final int sqdp_48 = 2131169561;

        public static final int sqdp_480 = 2131169562;

        public static final int sqdp_480_5 = 2131169563;

        public static final int sqdp_481 = 2131169564;

        public static final int sqdp_481_5 = 2131169565;

        public static final int sqdp_482 = 2131169566;

        public static final int sqdp_482_5 = 2131169567;

        public static final int sqdp_483 = 2131169568;

        public static final int sqdp_483_5 = 2131169569;

        public static final int sqdp_484 = 2131169570;

        public static final int sqdp_484_5 = 2131169571;

        public static final int sqdp_485 = 2131169572;

        public static final int sqdp_485_5 = 2131169573;

        public static final int sqdp_486 = 2131169574;

        public static final int sqdp_486_5 = 2131169575;

        public static final int sqdp_487 = 2131169576;

        public static final int sqdp_487_5 = 2131169577;

        public static final int sqdp_488 = 2131169578;

        public static final int sqdp_488_5 = 2131169579;

        public static final int sqdp_489 = 2131169580;

        public static final int sqdp_489_5 = 2131169581;

        public static final int sqdp_48_5 = 2131169582;

        public static final int sqdp_49 = 2131169583;

        public static final int sqdp_490 = 2131169584;

        public static final int sqdp_490_5 = 2131169585;

        public static final int sqdp_491 = 2131169586;

        public static final int sqdp_491_5 = 2131169587;

        public static final int sqdp_492 = 2131169588;

        public static final int sqdp_492_5 = 2131169589;

        public static final int sqdp_493 = 2131169590;

        public static final int sqdp_493_5 = 2131169591;

        public static final int sqdp_494 = 2131169592;

        public static final int sqdp_494_5 = 2131169593;

        public static final int sqdp_495 = 2131169594;

        public static final int sqdp_495_5 = 2131169595;

        public static final int sqdp_496 = 2131169596;

        public static final int sqdp_496_5 = 2131169597;

        public static final int sqdp_497 = 2131169598;

        public static final int sqdp_497_5 = 2131169599;

        public static final int sqdp_498 = 2131169600;

        public static final int sqdp_498_5 = 2131169601;

        public static final int sqdp_499 = 2131169602;

        public static final int sqdp_499_5 = 2131169603;

        public static final int sqdp_49_5 = 2131169604;

        public static final int sqdp_4_5 = 2131169605;

        public static final int sqdp_5 = 2131169606;

        public static final int sqdp_50 = 2131169607;

        public static final int sqdp_500 = 2131169608;

        public static final int sqdp_500_5 = 2131169609;

        public static final int sqdp_501 = 2131169610;

        public static final int sqdp_501_5 = 2131169611;

        public static final int sqdp_502 = 2131169612;

        public static final int sqdp_502_5 = 2131169613;

        public static final int sqdp_503 = 2131169614;

        public static final int sqdp_503_5 = 2131169615;

        public static final int sqdp_504 = 2131169616;

        public static final int sqdp_504_5 = 2131169617;

        public static final int sqdp_505 = 2131169618;

        public static final int sqdp_505_5 = 2131169619;

        public static final int sqdp_506 = 2131169620;

        public static final int sqdp_506_5 = 2131169621;

        public static final int sqdp_507 = 2131169622;

        public static final int sqdp_507_5 = 2131169623;

        public static final int sqdp_508 = 2131169624;

        public static final int sqdp_508_5 = 2131169625;

        public static final int sqdp_509 = 2131169626;

        public static final int sqdp_509_5 = 2131169627;

        public static final int sqdp_50_5 = 2131169628;

        public static final int sqdp_51 = 2131169629;

        public static final int sqdp_510 = 2131169630;

        public static final int sqdp_510_5 = 2131169631;

        public static final int sqdp_511 = 2131169632;

        public static final int sqdp_511_5 = 2131169633;

        public static final int sqdp_512 = 2131169634;

        public static final int sqdp_512_5 = 2131169635;

        public static final int sqdp_513 = 2131169636;

        public static final int sqdp_513_5 = 2131169637;

        public static final int sqdp_514 = 2131169638;

        public static final int sqdp_514_5 = 2131169639;

        public static final int sqdp_515 = 2131169640;

        public static final int sqdp_515_5 = 2131169641;

        public static final int sqdp_516 = 2131169642;

        public static final int sqdp_516_5 = 2131169643;

        public static final int sqdp_517 = 2131169644;

        public static final int sqdp_517_5 = 2131169645;

        public static final int sqdp_518 = 2131169646;

        public static final int sqdp_518_5 = 2131169647;

        public static final int sqdp_519 = 2131169648;

        public static final int sqdp_519_5 = 2131169649;

        public static final int sqdp_51_5 = 2131169650;

        public static final int sqdp_52 = 2131169651;

        public static final int sqdp_520 = 2131169652;

        public static final int sqdp_520_5 = 2131169653;

        public static final int sqdp_521 = 2131169654;

        public static final int sqdp_521_5 = 2131169655;

        public static final int sqdp_522 = 2131169656;

        public static final int sqdp_522_5 = 2131169657;

        public static final int sqdp_523 = 2131169658;

        public static final int sqdp_523_5 = 2131169659;

        public static final int sqdp_524 = 2131169660;

        public static final int sqdp_524_5 = 2131169661;

        public static final int sqdp_525 = 2131169662;

        public static final int sqdp_525_5 = 2131169663;

        public static final int sqdp_526 = 2131169664;

        public static final int sqdp_526_5 = 2131169665;

        public static final int sqdp_527 = 2131169666;

        public static final int sqdp_527_5 = 2131169667;

        public static final int sqdp_528 = 2131169668;

        public static final int sqdp_528_5 = 2131169669;

        public static final int sqdp_529 = 2131169670;

        public static final int sqdp_529_5 = 2131169671;

        public static final int sqdp_52_5 = 2131169672;

        public static final int sqdp_53 = 2131169673;

        public static final int sqdp_530 = 2131169674;

        public static final int sqdp_530_5 = 2131169675;

        public static final int sqdp_531 = 2131169676;

        public static final int sqdp_531_5 = 2131169677;

        public static final int sqdp_532 = 2131169678;

        public static final int sqdp_532_5 = 2131169679;

        public static final int sqdp_533 = 2131169680;

        public static final int sqdp_533_5 = 2131169681;

        public static final int sqdp_534 = 2131169682;

        public static final int sqdp_534_5 = 2131169683;

        public static final int sqdp_535 = 2131169684;

        public static final int sqdp_535_5 = 2131169685;

        public static final int sqdp_536 = 2131169686;

        public static final int sqdp_536_5 = 2131169687;

        public static final int sqdp_537 = 2131169688;

        public static final int sqdp_537_5 = 2131169689;

        public static final int sqdp_538 = 2131169690;

        public static final int sqdp_538_5 = 2131169691;

        public static final int sqdp_539 = 2131169692;

        public static final int sqdp_539_5 = 2131169693;

        public static final int sqdp_53_5 = 2131169694;

        public static final int sqdp_54 = 2131169695;

        public static final int sqdp_540 = 2131169696;

        public static final int sqdp_540_5 = 2131169697;

        public static final int sqdp_541 = 2131169698;

        public static final int sqdp_541_5 = 2131169699;

        public static final int sqdp_542 = 2131169700;

        public static final int sqdp_542_5 = 2131169701;

        public static final int sqdp_543 = 2131169702;

        public static final int sqdp_543_5 = 2131169703;

        public static final int sqdp_544 = 2131169704;

        public static final int sqdp_544_5 = 2131169705;

        public static final int sqdp_545 = 2131169706;

        public static final int sqdp_545_5 = 2131169707;

        public static final int sqdp_546 = 2131169708;

        public static final int sqdp_546_5 = 2131169709;

        public static final int sqdp_547 = 2131169710;

        public static final int sqdp_547_5 = 2131169711;

        public static final int sqdp_548 = 2131169712;

        public static final int sqdp_548_5 = 2131169713;

        public static final int sqdp_549 = 2131169714;

        public static final int sqdp_549_5 = 2131169715;

        public static final int sqdp_54_5 = 2131169716;

        public static final int sqdp_55 = 2131169717;

        public static final int sqdp_550 = 2131169718;

        public static final int sqdp_550_5 = 2131169719;

        public static final int sqdp_551 = 2131169720;

        public static final int sqdp_551_5 = 2131169721;

        public static final int sqdp_552 = 2131169722;

        public static final int sqdp_552_5 = 2131169723;

        public static final int sqdp_553 = 2131169724;

        public static final int sqdp_553_5 = 2131169725;

        public static final int sqdp_554 = 2131169726;

        public static final int sqdp_554_5 = 2131169727;

        public static final int sqdp_555 = 2131169728;

        public static final int sqdp_555_5 = 2131169729;

        public static final int sqdp_556 = 2131169730;

        public static final int sqdp_556_5 = 2131169731;

        public static final int sqdp_557 = 2131169732;

        public static final int sqdp_557_5 = 2131169733;

        public static final int sqdp_558 = 2131169734;

        public static final int sqdp_558_5 = 2131169735;

        public static final int sqdp_559 = 2131169736;

        public static final int sqdp_559_5 = 2131169737;

        public static final int sqdp_55_5 = 2131169738;

        public static final int sqdp_56 = 2131169739;

        public static final int sqdp_560 = 2131169740;

        public static final int sqdp_560_5 = 2131169741;

        public static final int sqdp_561 = 2131169742;

        public static final int sqdp_561_5 = 2131169743;

        public static final int sqdp_562 = 2131169744;

        public static final int sqdp_562_5 = 2131169745;

        public static final int sqdp_563 = 2131169746;

        public static final int sqdp_563_5 = 2131169747;

        public static final int sqdp_564 = 2131169748;

        public static final int sqdp_564_5 = 2131169749;

        public static final int sqdp_565 = 2131169750;

        public static final int sqdp_565_5 = 2131169751;

        public static final int sqdp_566 = 2131169752;

        public static final int sqdp_566_5 = 2131169753;

        public static final int sqdp_567 = 2131169754;

        public static final int sqdp_567_5 = 2131169755;

        public static final int sqdp_568 = 2131169756;

        public static final int sqdp_568_5 = 2131169757;

        public static final int sqdp_569 = 2131169758;

        public static final int sqdp_569_5 = 2131169759;

        public static final int sqdp_56_5 = 2131169760;

        public static final int sqdp_57 = 2131169761;

        public static final int sqdp_570 = 2131169762;

        public static final int sqdp_570_5 = 2131169763;

        public static final int sqdp_571 = 2131169764;

        public static final int sqdp_571_5 = 2131169765;

        public static final int sqdp_572 = 2131169766;

        public static final int sqdp_572_5 = 2131169767;

        public static final int sqdp_573 = 2131169768;

        public static final int sqdp_573_5 = 2131169769;

        public static final int sqdp_574 = 2131169770;

        public static final int sqdp_574_5 = 2131169771;

        public static final int sqdp_575 = 2131169772;

        public static final int sqdp_575_5 = 2131169773;

        public static final int sqdp_576 = 2131169774;

        public static final int sqdp_576_5 = 2131169775;

        public static final int sqdp_577 = 2131169776;

        public static final int sqdp_577_5 = 2131169777;

        public static final int sqdp_578 = 2131169778;

        public static final int sqdp_578_5 = 2131169779;

        public static final int sqdp_579 = 2131169780;

        public static final int sqdp_579_5 = 2131169781;

        public static final int sqdp_57_5 = 2131169782;

        public static final int sqdp_58 = 2131169783;

        public static final int sqdp_580 = 2131169784;

        public static final int sqdp_580_5 = 2131169785;

        public static final int sqdp_581 = 2131169786;

        public static final int sqdp_581_5 = 2131169787;

        public static final int sqdp_582 = 2131169788;

        public static final int sqdp_582_5 = 2131169789;

        public static final int sqdp_583 = 2131169790;

        public static final int sqdp_583_5 = 2131169791;

        public static final int sqdp_584 = 2131169792;

        public static final int sqdp_584_5 = 2131169793;

        public static final int sqdp_585 = 2131169794;

        public static final int sqdp_585_5 = 2131169795;

        public static final int sqdp_586 = 2131169796;

        public static final int sqdp_586_5 = 2131169797;

        public static final int sqdp_587 = 2131169798;

        public static final int sqdp_587_5 = 2131169799;

        public static final int sqdp_588 = 2131169800;

        public static final int sqdp_588_5 = 2131169801;

        public static final int sqdp_589 = 2131169802;

        public static final int sqdp_589_5 = 2131169803;

        public static final int sqdp_58_5 = 2131169804;

        public static final int sqdp_59 = 2131169805;

        public static final int sqdp_590 = 2131169806;

        public static final int sqdp_590_5 = 2131169807;

        public static final int sqdp_591 = 2131169808;

        public static final int sqdp_591_5 = 2131169809;

        public static final int sqdp_592 = 2131169810;

        public static final int sqdp_592_5 = 2131169811;

        public static final int sqdp_593 = 2131169812;

        public static final int sqdp_593_5 = 2131169813;

        public static final int sqdp_594 = 2131169814;

        public static final int sqdp_594_5 = 2131169815;

        public static final int sqdp_595 = 2131169816;

        public static final int sqdp_595_5 = 2131169817;

        public static final int sqdp_596 = 2131169818;

        public static final int sqdp_596_5 = 2131169819;

        public static final int sqdp_597 = 2131169820;

        public static final int sqdp_597_5 = 2131169821;

        public static final int sqdp_598 = 2131169822;

        public static final int sqdp_598_5 = 2131169823;

        public static final int sqdp_599 = 2131169824;

        public static final int sqdp_599_5 = 2131169825;

        public static final int sqdp_59_5 = 2131169826;

        public static final int sqdp_5_5 = 2131169827;

        public static final int sqdp_6 = 2131169828;

        public static final int sqdp_60 = 2131169829;

        public static final int sqdp_600 = 2131169830;

        public static final int sqdp_600_5 = 2131169831;

        public static final int sqdp_601 = 2131169832;

        public static final int sqdp_601_5 = 2131169833;

        public static final int sqdp_602 = 2131169834;

        public static final int sqdp_602_5 = 2131169835;

        public static final int sqdp_603 = 2131169836;

        public static final int sqdp_603_5 = 2131169837;

        public static final int sqdp_604 = 2131169838;

        public static final int sqdp_604_5 = 2131169839;

        public static final int sqdp_605 = 2131169840;

        public static final int sqdp_605_5 = 2131169841;

        public static final int sqdp_606 = 2131169842;

        public static final int sqdp_606_5 = 2131169843;

        public static final int sqdp_607 = 2131169844;

        public static final int sqdp_607_5 = 2131169845;

        public static final int sqdp_608 = 2131169846;

        public static final int sqdp_608_5 = 2131169847;

        public static final int sqdp_609 = 2131169848;

        public static final int sqdp_609_5 = 2131169849;

        public static final int sqdp_60_5 = 2131169850;

        public static final int sqdp_61 = 2131169851;

        public static final int sqdp_610 = 2131169852;

        public static final int sqdp_610_5 = 2131169853;

        public static final int sqdp_611 = 2131169854;

        public static final int sqdp_611_5 = 2131169855;

        public static final int sqdp_612 = 2131169856;

        public static final int sqdp_612_5 = 2131169857;

        public static final int sqdp_613 = 2131169858;

        public static final int sqdp_613_5 = 2131169859;

        public static final int sqdp_614 = 2131169860;

        public static final int sqdp_614_5 = 2131169861;

        public static final int sqdp_615 = 2131169862;

        public static final int sqdp_615_5 = 2131169863;

        public static final int sqdp_616 = 2131169864;

        public static final int sqdp_616_5 = 2131169865;

        public static final int sqdp_617 = 2131169866;

        public static final int sqdp_617_5 = 2131169867;

        public static final int sqdp_618 = 2131169868;

        public static final int sqdp_618_5 = 2131169869;

        public static final int sqdp_619 = 2131169870;

        public static final int sqdp_619_5 = 2131169871;

        public static final int sqdp_61_5 = 2131169872;

        public static final int sqdp_62 = 2131169873;

        public static final int sqdp_620 = 2131169874;

        public static final int sqdp_620_5 = 2131169875;

        public static final int sqdp_621 = 2131169876;

        public static final int sqdp_621_5 = 2131169877;

        public static final int sqdp_622 = 2131169878;

        public static final int sqdp_622_5 = 2131169879;

        public static final int sqdp_623 = 2131169880;

        public static final int sqdp_623_5 = 2131169881;

        public static final int sqdp_624 = 2131169882;

        public static final int sqdp_624_5 = 2131169883;

        public static final int sqdp_625 = 2131169884;

        public static final int sqdp_625_5 = 2131169885;

        public static final int sqdp_626 = 2131169886;

        public static final int sqdp_626_5 = 2131169887;

        public static final int sqdp_627 = 2131169888;

        public static final int sqdp_627_5 = 2131169889;

        public static final int sqdp_628 = 2131169890;

        public static final int sqdp_628_5 = 2131169891;

        public static final int sqdp_629 = 2131169892;

        public static final int sqdp_629_5 = 2131169893;

        public static final int sqdp_62_5 = 2131169894;

        public static final int sqdp_63 = 2131169895;

        public static final int sqdp_630 = 2131169896;

        public static final int sqdp_630_5 = 2131169897;

        public static final int sqdp_631 = 2131169898;

        public static final int sqdp_631_5 = 2131169899;

        public static final int sqdp_632 = 2131169900;

        public static final int sqdp_632_5 = 2131169901;

        public static final int sqdp_633 = 2131169902;

        public static final int sqdp_633_5 = 2131169903;

        public static final int sqdp_634 = 2131169904;

        public static final int sqdp_634_5 = 2131169905;

        public static final int sqdp_635 = 2131169906;

        public static final int sqdp_635_5 = 2131169907;

        public static final int sqdp_636 = 2131169908;

        public static final int sqdp_636_5 = 2131169909;

        public static final int sqdp_637 = 2131169910;

        public static final int sqdp_637_5 = 2131169911;

        public static final int sqdp_638 = 2131169912;

        public static final int sqdp_638_5 = 2131169913;

        public static final int sqdp_639 = 2131169914;

        public static final int sqdp_639_5 = 2131169915;

        public static final int sqdp_63_5 = 2131169916;

        public static final int sqdp_64 = 2131169917;

        public static final int sqdp_640 = 2131169918;

        public static final int sqdp_640_5 = 2131169919;

        public static final int sqdp_641 = 2131169920;

        public static final int sqdp_641_5 = 2131169921;

        public static final int sqdp_642 = 2131169922;

        public static final int sqdp_642_5 = 2131169923;

        public static final int sqdp_643 = 2131169924;

        public static final int sqdp_643_5 = 2131169925;

        public static final int sqdp_644 = 2131169926;

        public static final int sqdp_644_5 = 2131169927;

        public static final int sqdp_645 = 2131169928;

        public static final int sqdp_645_5 = 2131169929;

        public static final int sqdp_646 = 2131169930;

        public static final int sqdp_646_5 = 2131169931;

        public static final int sqdp_647 = 2131169932;

        public static final int sqdp_647_5 = 2131169933;

        public static final int sqdp_648 = 2131169934;

        public static final int sqdp_648_5 = 2131169935;

        public static final int sqdp_649 = 2131169936;

        public static final int sqdp_649_5 = 2131169937;

        public static final int sqdp_64_5 = 2131169938;

        public static final int sqdp_65 = 2131169939;

        public static final int sqdp_650 = 2131169940;

        public static final int sqdp_650_5 = 2131169941;

        public static final int sqdp_651 = 2131169942;

        public static final int sqdp_651_5 = 2131169943;

        public static final int sqdp_652 = 2131169944;

        public static final int sqdp_652_5 = 2131169945;

        public static final int sqdp_653 = 2131169946;

        public static final int sqdp_653_5 = 2131169947;

        public static final int sqdp_654 = 2131169948;

        public static final int sqdp_654_5 = 2131169949;

        public static final int sqdp_655 = 2131169950;

        public static final int sqdp_655_5 = 2131169951;

        public static final int sqdp_656 = 2131169952;

        public static final int sqdp_656_5 = 2131169953;

        public static final int sqdp_657 = 2131169954;

        public static final int sqdp_657_5 = 2131169955;

        public static final int sqdp_658 = 2131169956;

        public static final int sqdp_658_5 = 2131169957;

        public static final int sqdp_659 = 2131169958;

        public static final int sqdp_659_5 = 2131169959;

        public static final int sqdp_65_5 = 2131169960;

        public static final int sqdp_66 = 2131169961;

        public static final int sqdp_660 = 2131169962;

        public static final int sqdp_660_5 = 2131169963;

        public static final int sqdp_661 = 2131169964;

        public static final int sqdp_661_5 = 2131169965;

        public static final int sqdp_662 = 2131169966;

        public static final int sqdp_662_5 = 2131169967;

        public static final int sqdp_663 = 2131169968;

        public static final int sqdp_663_5 = 2131169969;

        public static final int sqdp_664 = 2131169970;

        public static final int sqdp_664_5 = 2131169971;

        public static final int sqdp_665 = 2131169972;

        public static final int sqdp_665_5 = 2131169973;

        public static final int sqdp_666 = 2131169974;

        public static final int sqdp_666_5 = 2131169975;

        public static final int sqdp_667 = 2131169976;

        public static final int sqdp_667_5 = 2131169977;

        public static final int sqdp_668 = 2131169978;

        public static final int sqdp_668_5 = 2131169979;

        public static final int sqdp_669 = 2131169980;

        public static final int sqdp_669_5 = 2131169981;

        public static final int sqdp_66_5 = 2131169982;

        public static final int sqdp_67 = 2131169983;

        public static final int sqdp_670 = 2131169984;

        public static final int sqdp_670_5 = 2131169985;

        public static final int sqdp_671 = 2131169986;

        public static final int sqdp_671_5 = 2131169987;

        public static final int sqdp_672 = 2131169988;

        public static final int sqdp_672_5 = 2131169989;

        public static final int sqdp_673 = 2131169990;

        public static final int sqdp_673_5 = 2131169991;

        public static final int sqdp_674 = 2131169992;

        public static final int sqdp_674_5 = 2131169993;

        public static final int sqdp_675 = 2131169994;

        public static final int sqdp_675_5 = 2131169995;

        public static final int sqdp_676 = 2131169996;

        public static final int sqdp_676_5 = 2131169997;

        public static final int sqdp_677 = 2131169998;

        public static final int sqdp_677_5 = 2131169999;

        public static final int sqdp_678 = 2131170000;

        public static final int sqdp_678_5 = 2131170001;

        public static final int sqdp_679 = 2131170002;

        public static final int sqdp_679_5 = 2131170003;

        public static final int sqdp_67_5 = 2131170004;

        public static final int sqdp_68 = 2131170005;

        public static final int sqdp_680 = 2131170006;

        public static final int sqdp_680_5 = 2131170007;

        public static final int sqdp_681 = 2131170008;

        public static final int sqdp_681_5 = 2131170009;

        public static final int sqdp_682 = 2131170010;

        public static final int sqdp_682_5 = 2131170011;

        public static final int sqdp_683 = 2131170012;

        public static final int sqdp_683_5 = 2131170013;

        public static final int sqdp_684 = 2131170014;

        public static final int sqdp_684_5 = 2131170015;

        public static final int sqdp_685 = 2131170016;

        public static final int sqdp_685_5 = 2131170017;

        public static final int sqdp_686 = 2131170018;

        public static final int sqdp_686_5 = 2131170019;

        public static final int sqdp_687 = 2131170020;

        public static final int sqdp_687_5 = 2131170021;

        public static final int sqdp_688 = 2131170022;

        public static final int sqdp_688_5 = 2131170023;

        public static final int sqdp_689 = 2131170024;

        public static final int sqdp_689_5 = 2131170025;

        public static final int sqdp_68_5 = 2131170026;

        public static final int sqdp_69 = 2131170027;

        public static final int sqdp_690 = 2131170028;

        public static final int sqdp_690_5 = 2131170029;

        public static final int sqdp_691 = 2131170030;

        public static final int sqdp_691_5 = 2131170031;

        public static final int sqdp_692 = 2131170032;

        public static final int sqdp_692_5 = 2131170033;

        public static final int sqdp_693 = 2131170034;

        public static final int sqdp_693_5 = 2131170035;

        public static final int sqdp_694 = 2131170036;

        public static final int sqdp_694_5 = 2131170037;

        public static final int sqdp_695 = 2131170038;

        public static final int sqdp_695_5 = 2131170039;

        public static final int sqdp_696 = 2131170040;

        public static final int sqdp_696_5 = 2131170041;

        public static final int sqdp_697 = 2131170042;

        public static final int sqdp_697_5 = 2131170043;

        public static final int sqdp_698 = 2131170044;

        public static final int sqdp_698_5 = 2131170045;

        public static final int sqdp_699 = 2131170046;

        public static final int sqdp_699_5 = 2131170047;

        public static final int sqdp_69_5 = 2131170048;

        public static final int sqdp_6_5 = 2131170049;

        public static final int sqdp_7 = 2131170050;

        public static final int sqdp_70 = 2131170051;

        public static final int sqdp_700 = 2131170052;

        public static final int sqdp_700_5 = 2131170053;

        public static final int sqdp_701 = 2131170054;

        public static final int sqdp_701_5 = 2131170055;

        public static final int sqdp_702 = 2131170056;

        public static final int sqdp_702_5 = 2131170057;

        public static final int sqdp_703 = 2131170058;

        public static final int sqdp_703_5 = 2131170059;

        public static final int sqdp_704 = 2131170060;

        public static final int sqdp_704_5 = 2131170061;

        public static final int sqdp_705 = 2131170062;

        public static final int sqdp_705_5 = 2131170063;

        public static final int sqdp_706 = 2131170064;

        public static final int sqdp_706_5 = 2131170065;

        public static final int sqdp_707 = 2131170066;

        public static final int sqdp_707_5 = 2131170067;

        public static final int sqdp_708 = 2131170068;

        public static final int sqdp_708_5 = 2131170069;

        public static final int sqdp_709 = 2131170070;

        public static final int sqdp_709_5 = 2131170071;

        public static final int sqdp_70_5 = 2131170072;

        public static final int sqdp_71 = 2131170073;

        public static final int sqdp_710 = 2131170074;

        public static final int sqdp_710_5 = 2131170075;

        public static final int sqdp_711 = 2131170076;

        public static final int sqdp_711_5 = 2131170077;

        public static final int sqdp_712 = 2131170078;

        public static final int sqdp_712_5 = 2131170079;

        public static final int sqdp_713 = 2131170080;

        public static final int sqdp_713_5 = 2131170081;

        public static final int sqdp_714 = 2131170082;

        public static final int sqdp_714_5 = 2131170083;

        public static final int sqdp_715 = 2131170084;

        public static final int sqdp_715_5 = 2131170085;

        public static final int sqdp_716 = 2131170086;

        public static final int sqdp_716_5 = 2131170087;

        public static final int sqdp_717 = 2131170088;

        public static final int sqdp_717_5 = 2131170089;

        public static final int sqdp_718 = 2131170090;

        public static final int sqdp_718_5 = 2131170091;

        public static final int sqdp_719 = 2131170092;

        public static final int sqdp_719_5 = 2131170093;

        public static final int sqdp_71_5 = 2131170094;

        public static final int sqdp_72 = 2131170095;

        public static final int sqdp_720 = 2131170096;

        public static final int sqdp_720_5 = 2131170097;

        public static final int sqdp_721 = 2131170098;

        public static final int sqdp_721_5 = 2131170099;

        public static final int sqdp_722 = 2131170100;

        public static final int sqdp_722_5 = 2131170101;

        public static final int sqdp_723 = 2131170102;

        public static final int sqdp_723_5 = 2131170103;

        public static final int sqdp_724 = 2131170104;

        public static final int sqdp_724_5 = 2131170105;

        public static final int sqdp_725 = 2131170106;

        public static final int sqdp_725_5 = 2131170107;

        public static final int sqdp_726 = 2131170108;

        public static final int sqdp_726_5 = 2131170109;

        public static final int sqdp_727 = 2131170110;

        public static final int sqdp_727_5 = 2131170111;

        public static final int sqdp_728 = 2131170112;

        public static final int sqdp_728_5 = 2131170113;

        public static final int sqdp_729 = 2131170114;

        public static final int sqdp_729_5 = 2131170115;

        public static final int sqdp_72_5 = 2131170116;

        public static final int sqdp_73 = 2131170117;

        public static final int sqdp_730 = 2131170118;

        public static final int sqdp_730_5 = 2131170119;

        public static final int sqdp_731 = 2131170120;

        public static final int sqdp_731_5 = 2131170121;

        public static final int sqdp_732 = 2131170122;

        public static final int sqdp_732_5 = 2131170123;

        public static final int sqdp_733 = 2131170124;

        public static final int sqdp_733_5 = 2131170125;

        public static final int sqdp_734 = 2131170126;

        public static final int sqdp_734_5 = 2131170127;

        public static final int sqdp_735 = 2131170128;

        public static final int sqdp_735_5 = 2131170129;

        public static final int sqdp_736 = 2131170130;

        public static final int sqdp_736_5 = 2131170131;

        public static final int sqdp_737 = 2131170132;

        public static final int sqdp_737_5 = 2131170133;

        public static final int sqdp_738 = 2131170134;

        public static final int sqdp_738_5 = 2131170135;

        public static final int sqdp_739 = 2131170136;

        public static final int sqdp_739_5 = 2131170137;

        public static final int sqdp_73_5 = 2131170138;

        public static final int sqdp_74 = 2131170139;

        public static final int sqdp_740 = 2131170140;

        public static final int sqdp_740_5 = 2131170141;

        public static final int sqdp_741 = 2131170142;

        public static final int sqdp_741_5 = 2131170143;

        public static final int sqdp_742 = 2131170144;

        public static final int sqdp_742_5 = 2131170145;

        public static final int sqdp_743 = 2131170146;

        public static final int sqdp_743_5 = 2131170147;

        public static final int sqdp_744 = 2131170148;

        public static final int sqdp_744_5 = 2131170149;

        public static final int sqdp_745 = 2131170150;

        public static final int sqdp_745_5 = 2131170151;

        public static final int sqdp_746 = 2131170152;

        public static final int sqdp_746_5 = 2131170153;

        public static final int sqdp_747 = 2131170154;

        public static final int sqdp_747_5 = 2131170155;

        public static final int sqdp_748 = 2131170156;

        public static final int sqdp_748_5 = 2131170157;

        public static final int sqdp_749 = 2131170158;

        public static final int sqdp_749_5 = 2131170159;

        public static final int sqdp_74_5 = 2131170160;

        public static final int sqdp_75 = 2131170161;

        public static final int sqdp_750 = 2131170162;

        public static final int sqdp_750_5 = 2131170163;

        public static final int sqdp_751 = 2131170164;

        public static final int sqdp_751_5 = 2131170165;

        public static final int sqdp_752 = 2131170166;

        public static final int sqdp_752_5 = 2131170167;

        public static final int sqdp_753 = 2131170168;

        public static final int sqdp_753_5 = 2131170169;

        public static final int sqdp_754 = 2131170170;

        public static final int sqdp_754_5 = 2131170171;

        public static final int sqdp_755 = 2131170172;

        public static final int sqdp_755_5 = 2131170173;

        public static final int sqdp_756 = 2131170174;

        public static final int sqdp_756_5 = 2131170175;

        public static final int sqdp_757 = 2131170176;

        public static final int sqdp_757_5 = 2131170177;

        public static final int sqdp_758 = 2131170178;

        public static final int sqdp_758_5 = 2131170179;

        public static final int sqdp_759 = 2131170180;

        public static final int sqdp_759_5 = 2131170181;

        public static final int sqdp_75_5 = 2131170182;

        public static final int sqdp_76 = 2131170183;

        public static final int sqdp_760 = 2131170184;

        public static final int sqdp_760_5 = 2131170185;

        public static final int sqdp_761 = 2131170186;

        public static final int sqdp_761_5 = 2131170187;

        public static final int sqdp_762 = 2131170188;

        public static final int sqdp_762_5 = 2131170189;

        public static final int sqdp_763 = 2131170190;

        public static final int sqdp_763_5 = 2131170191;

        public static final int sqdp_764 = 2131170192;

        public static final int sqdp_764_5 = 2131170193;

        public static final int sqdp_765 = 2131170194;

        public static final int sqdp_765_5 = 2131170195;

        public static final int sqdp_766 = 2131170196;

        public static final int sqdp_766_5 = 2131170197;

        public static final int sqdp_767 = 2131170198;

        public static final int sqdp_767_5 = 2131170199;

        public static final int sqdp_768 = 2131170200;

        public static final int sqdp_768_5 = 2131170201;

        public static final int sqdp_769 = 2131170202;

        public static final int sqdp_769_5 = 2131170203;

        public static final int sqdp_76_5 = 2131170204;

        public static final int sqdp_77 = 2131170205;

        public static final int sqdp_770 = 2131170206;

        public static final int sqdp_770_5 = 2131170207;

        public static final int sqdp_771 = 2131170208;

        public static final int sqdp_771_5 = 2131170209;

        public static final int sqdp_772 = 2131170210;

        public static final int sqdp_772_5 = 2131170211;

        public static final int sqdp_773 = 2131170212;

        public static final int sqdp_773_5 = 2131170213;

        public static final int sqdp_774 = 2131170214;

        public static final int sqdp_774_5 = 2131170215;

        public static final int sqdp_775 = 2131170216;

        public static final int sqdp_775_5 = 2131170217;

        public static final int sqdp_776 = 2131170218;

        public static final int sqdp_776_5 = 2131170219;

        public static final int sqdp_777 = 2131170220;

        public static final int sqdp_777_5 = 2131170221;

        public static final int sqdp_778 = 2131170222;

        public static final int sqdp_778_5 = 2131170223;

        public static final int sqdp_779 = 2131170224;

        public static final int sqdp_779_5 = 2131170225;

        public static final int sqdp_77_5 = 2131170226;

        public static final int sqdp_78 = 2131170227;

        public static final int sqdp_780 = 2131170228;

        public static final int sqdp_780_5 = 2131170229;

        public static final int sqdp_781 = 2131170230;

        public static final int sqdp_781_5 = 2131170231;

        public static final int sqdp_782 = 2131170232;

        public static final int sqdp_782_5 = 2131170233;

        public static final int sqdp_783 = 2131170234;

        public static final int sqdp_783_5 = 2131170235;

        public static final int sqdp_784 = 2131170236;

        public static final int sqdp_784_5 = 2131170237;

        public static final int sqdp_785 = 2131170238;

        public static final int sqdp_785_5 = 2131170239;

        public static final int sqdp_786 = 2131170240;

        public static final int sqdp_786_5 = 2131170241;

        public static final int sqdp_787 = 2131170242;

        public static final int sqdp_787_5 = 2131170243;

        public static final int sqdp_788 = 2131170244;

        public static final int sqdp_788_5 = 2131170245;

        public static final int sqdp_789 = 2131170246;

        public static final int sqdp_789_5 = 2131170247;

        public static final int sqdp_78_5 = 2131170248;

        public static final int sqdp_79 = 2131170249;

        public static final int sqdp_790 = 2131170250;

        public static final int sqdp_790_5 = 2131170251;

        public static final int sqdp_791 = 2131170252;

        public static final int sqdp_791_5 = 2131170253;

        public static final int sqdp_792 = 2131170254;

        public static final int sqdp_792_5 = 2131170255;

        public static final int sqdp_793 = 2131170256;

        public static final int sqdp_793_5 = 2131170257;

        public static final int sqdp_794 = 2131170258;

        public static final int sqdp_794_5 = 2131170259;

        public static final int sqdp_795 = 2131170260;

        public static final int sqdp_795_5 = 2131170261;

        public static final int sqdp_796 = 2131170262;

        public static final int sqdp_796_5 = 2131170263;

        public static final int sqdp_797 = 2131170264;

        public static final int sqdp_797_5 = 2131170265;

        public static final int sqdp_798 = 2131170266;

        public static final int sqdp_798_5 = 2131170267;

        public static final int sqdp_799 = 2131170268;

        public static final int sqdp_799_5 = 2131170269;

        public static final int sqdp_79_5 = 2131170270;

        public static final int sqdp_7_5 = 2131170271;

        public static final int sqdp_8 = 2131170272;

        public static final int sqdp_80 = 2131170273;

        public static final int sqdp_800 = 2131170274;

        public static final int sqdp_800_5 = 2131170275;

        public static final int sqdp_801 = 2131170276;

        public static final int sqdp_801_5 = 2131170277;

        public static final int sqdp_802 = 2131170278;

        public static final int sqdp_802_5 = 2131170279;

        public static final int sqdp_803 = 2131170280;

        public static final int sqdp_803_5 = 2131170281;

        public static final int sqdp_804 = 2131170282;

        public static final int sqdp_804_5 = 2131170283;

        public static final int sqdp_805 = 2131170284;

        public static final int sqdp_805_5 = 2131170285;

        public static final int sqdp_806 = 2131170286;

        public static final int sqdp_806_5 = 2131170287;

        public static final int sqdp_807 = 2131170288;

        public static final int sqdp_807_5 = 2131170289;

        public static final int sqdp_808 = 2131170290;

        public static final int sqdp_808_5 = 2131170291;

        public static final int sqdp_809 = 2131170292;

        public static final int sqdp_809_5 = 2131170293;

        public static final int sqdp_80_5 = 2131170294;

        public static final int sqdp_81 = 2131170295;

        public static final int sqdp_810 = 2131170296;

        public static final int sqdp_810_5 = 2131170297;

        public static final int sqdp_811 = 2131170298;

        public static final int sqdp_811_5 = 2131170299;

        public static final int sqdp_812 = 2131170300;

        public static final int sqdp_812_5 = 2131170301;

        public static final int sqdp_813 = 2131170302;

        public static final int sqdp_813_5 = 2131170303;

        public static final int sqdp_814 = 2131170304;

        public static final int sqdp_814_5 = 2131170305;

        public static final int sqdp_815 = 2131170306;

        public static final int sqdp_815_5 = 2131170307;

        public static final int sqdp_816 = 2131170308;

        public static final int sqdp_816_5 = 2131170309;

        public static final int sqdp_817 = 2131170310;

        public static final int sqdp_817_5 = 2131170311;

        public static final int sqdp_818 = 2131170312;

        public static final int sqdp_818_5 = 2131170313;

        public static final int sqdp_819 = 2131170314;

        public static final int sqdp_819_5 = 2131170315;

        public static final int sqdp_81_5 = 2131170316;

        public static final int sqdp_82 = 2131170317;

        public static final int sqdp_820 = 2131170318;

        public static final int sqdp_820_5 = 2131170319;

        public static final int sqdp_821 = 2131170320;

        public static final int sqdp_821_5 = 2131170321;

        public static final int sqdp_822 = 2131170322;

        public static final int sqdp_822_5 = 2131170323;

        public static final int sqdp_823 = 2131170324;

        public static final int sqdp_823_5 = 2131170325;

        public static final int sqdp_824 = 2131170326;

        public static final int sqdp_824_5 = 2131170327;

        public static final int sqdp_825 = 2131170328;

        public static final int sqdp_825_5 = 2131170329;

        public static final int sqdp_826 = 2131170330;

        public static final int sqdp_826_5 = 2131170331;

        public static final int sqdp_827 = 2131170332;

        public static final int sqdp_827_5 = 2131170333;

        public static final int sqdp_828 = 2131170334;

        public static final int sqdp_828_5 = 2131170335;

        public static final int sqdp_829 = 2131170336;

        public static final int sqdp_829_5 = 2131170337;

        public static final int sqdp_82_5 = 2131170338;

        public static final int sqdp_83 = 2131170339;

        public static final int sqdp_830 = 2131170340;

        public static final int sqdp_830_5 = 2131170341;

        public static final int sqdp_831 = 2131170342;

        public static final int sqdp_831_5 = 2131170343;

        public static final int sqdp_832 = 2131170344;

        public static final int sqdp_832_5 = 2131170345;

        public static final int sqdp_833 = 2131170346;

        public static final int sqdp_833_5 = 2131170347;

        public static final int sqdp_834 = 2131170348;

        public static final int sqdp_834_5 = 2131170349;

        public static final int sqdp_835 = 2131170350;

        public static final int sqdp_835_5 = 2131170351;

        public static final int sqdp_836 = 2131170352;

        public static final int sqdp_836_5 = 2131170353;

        public static final int sqdp_837 = 2131170354;

        public static final int sqdp_837_5 = 2131170355;

        public static final int sqdp_838 = 2131170356;

        public static final int sqdp_838_5 = 2131170357;

        public static final int sqdp_839 = 2131170358;

        public static final int sqdp_839_5 = 2131170359;

        public static final int sqdp_83_5 = 2131170360;

        public static final int sqdp_84 = 2131170361;

        public static final int sqdp_840 = 2131170362;

        public static final int sqdp_840_5 = 2131170363;

        public static final int sqdp_841 = 2131170364;

        public static final int sqdp_841_5 = 2131170365;

        public static final int sqdp_842 = 2131170366;

        public static final int sqdp_842_5 = 2131170367;

        public static final int sqdp_843 = 2131170368;

        public static final int sqdp_843_5 = 2131170369;

        public static final int sqdp_844 = 2131170370;

        public static final int sqdp_844_5 = 2131170371;

        public static final int sqdp_845 = 2131170372;

        public static final int sqdp_845_5 = 2131170373;

        public static final int sqdp_846 = 2131170374;

        public static final int sqdp_846_5 = 2131170375;

        public static final int sqdp_847 = 2131170376;

        public static final int sqdp_847_5 = 2131170377;

        public static final int sqdp_848 = 2131170378;

        public static final int sqdp_848_5 = 2131170379;

        public static final int sqdp_849 = 2131170380;

        public static final int sqdp_849_5 = 2131170381;

        public static final int sqdp_84_5 = 2131170382;

        public static final int sqdp_85 = 2131170383;

        public static final int sqdp_850 = 2131170384;

        public static final int sqdp_850_5 = 2131170385;

        public static final int sqdp_851 = 2131170386;

        public static final int sqdp_851_5 = 2131170387;

        public static final int sqdp_852 = 2131170388;

        public static final int sqdp_852_5 = 2131170389;

        public static final int sqdp_853 = 2131170390;

        public static final int sqdp_853_5 = 2131170391;

        public static final int sqdp_854 = 2131170392;

        public static final int sqdp_854_5 = 2131170393;

        public static final int sqdp_855 = 2131170394;

        public static final int sqdp_855_5 = 2131170395;

        public static final int sqdp_856 = 2131170396;

        public static final int sqdp_856_5 = 2131170397;

        public static final int sqdp_857 = 2131170398;

        public static final int sqdp_857_5 = 2131170399;

        public static final int sqdp_858 = 2131170400;

        public static final int sqdp_858_5 = 2131170401;

        public static final int sqdp_859 = 2131170402;

        public static final int sqdp_859_5 = 2131170403;

        public static final int sqdp_85_5 = 2131170404;

        public static final int sqdp_86 = 2131170405;

        public static final int sqdp_860 = 2131170406;

        public static final int sqdp_860_5 = 2131170407;

        public static final int sqdp_861 = 2131170408;

        public static final int sqdp_861_5 = 2131170409;

        public static final int sqdp_862 = 2131170410;

        public static final int sqdp_862_5 = 2131170411;

        public static final int sqdp_863 = 2131170412;

        public static final int sqdp_863_5 = 2131170413;

        public static final int sqdp_864 = 2131170414;

        public static final int sqdp_864_5 = 2131170415;

        public static final int sqdp_865 = 2131170416;

        public static final int sqdp_865_5 = 2131170417;

        public static final int sqdp_866 = 2131170418;

        public static final int sqdp_866_5 = 2131170419;

        public static final int sqdp_867 = 2131170420;

        public static final int sqdp_867_5 = 2131170421;

        public static final int sqdp_868 = 2131170422;

        public static final int sqdp_868_5 = 2131170423;

        public static final int sqdp_869 = 2131170424;

        public static final int sqdp_869_5 = 2131170425;

        public static final int sqdp_86_5 = 2131170426;

        public static final int sqdp_87 = 2131170427;

        public static final int sqdp_870 = 2131170428;

        public static final int sqdp_870_5 = 2131170429;

        public static final int sqdp_871 = 2131170430;

        public static final int sqdp_871_5 = 2131170431;

        public static final int sqdp_872 = 2131170432;

        public static final int sqdp_872_5 = 2131170433;

        public static final int sqdp_873 = 2131170434;

        public static final int sqdp_873_5 = 2131170435;

        public static final int sqdp_874 = 2131170436;

        public static final int sqdp_874_5 = 2131170437;

        public static final int sqdp_875 = 2131170438;

        public static final int sqdp_875_5 = 2131170439;

        public static final int sqdp_876 = 2131170440;

        public static final int sqdp_876_5 = 2131170441;

        public static final int sqdp_877 = 2131170442;

        public static final int sqdp_877_5 = 2131170443;

        public static final int sqdp_878 = 2131170444;

        public static final int sqdp_878_5 = 2131170445;

        public static final int sqdp_879 = 2131170446;

        public static final int sqdp_879_5 = 2131170447;

        public static final int sqdp_87_5 = 2131170448;

        public static final int sqdp_88 = 2131170449;

        public static final int sqdp_880 = 2131170450;

        public static final int sqdp_880_5 = 2131170451;

        public static final int sqdp_881 = 2131170452;

        public static final int sqdp_881_5 = 2131170453;

        public static final int sqdp_882 = 2131170454;

        public static final int sqdp_882_5 = 2131170455;

        public static final int sqdp_883 = 2131170456;

        public static final int sqdp_883_5 = 2131170457;

        public static final int sqdp_884 = 2131170458;

        public static final int sqdp_884_5 = 2131170459;

        public static final int sqdp_885 = 2131170460;

        public static final int sqdp_885_5 = 2131170461;

        public static final int sqdp_886 = 2131170462;

        public static final int sqdp_886_5 = 2131170463;

        public static final int sqdp_887 = 2131170464;

        public static final int sqdp_887_5 = 2131170465;

        public static final int sqdp_888 = 2131170466;

        public static final int sqdp_888_5 = 2131170467;

        public static final int sqdp_889 = 2131170468;

        public static final int sqdp_889_5 = 2131170469;

        public static final int sqdp_88_5 = 2131170470;

        public static final int sqdp_89 = 2131170471;

        public static final int sqdp_890 = 2131170472;

        public static final int sqdp_890_5 = 2131170473;

        public static final int sqdp_891 = 2131170474;

        public static final int sqdp_891_5 = 2131170475;

        public static final int sqdp_892 = 2131170476;

        public static final int sqdp_892_5 = 2131170477;

        public static final int sqdp_893 = 2131170478;

        public static final int sqdp_893_5 = 2131170479;

        public static final int sqdp_894 = 2131170480;

        public static final int sqdp_894_5 = 2131170481;

        public static final int sqdp_895 = 2131170482;

        public static final int sqdp_895_5 = 2131170483;

        public static final int sqdp_896 = 2131170484;

        public static final int sqdp_896_5 = 2131170485;

        public static final int sqdp_897 = 2131170486;

        public static final int sqdp_897_5 = 2131170487;

        public static final int sqdp_898 = 2131170488;

        public static final int sqdp_898_5 = 2131170489;

        public static final int sqdp_899 = 2131170490;

        public static final int sqdp_899_5 = 2131170491;

        public static final int sqdp_89_5 = 2131170492;

        public static final int sqdp_8_5 = 2131170493;

        public static final int sqdp_9 = 2131170494;

        public static final int sqdp_90 = 2131170495;

        public static final int sqdp_900 = 2131170496;

        public static final int sqdp_90_5 = 2131170497;

        public static final int sqdp_91 = 2131170498;

        public static final int sqdp_91_5 = 2131170499;

        public static final int sqdp_92 = 2131170500;

        public static final int sqdp_92_5 = 2131170501;

        public static final int sqdp_93 = 2131170502;

        public static final int sqdp_93_5 = 2131170503;

        public static final int sqdp_94 = 2131170504;

        public static final int sqdp_94_5 = 2131170505;

        public static final int sqdp_95 = 2131170506;

        public static final int sqdp_95_5 = 2131170507;

        public static final int sqdp_96 = 2131170508;

        public static final int sqdp_96_5 = 2131170509;

        public static final int sqdp_97 = 2131170510;

        public static final int sqdp_97_5 = 2131170511;

        public static final int sqdp_98 = 2131170512;

        public static final int sqdp_98_5 = 2131170513;

        public static final int sqdp_99 = 2131170514;

        public static final int sqdp_99_5 = 2131170515;

        public static final int sqdp_9_5 = 2131170516;
    }

    public static final class color {
        private color() {}

        public static final int viewBackgroundColor = 2131102438;

        public static final int white = 2131102450;
    }
}
