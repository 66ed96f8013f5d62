R := src/main/java/com/gardatra/superhero/flash/warrior/city/crime/battle/grand/rescue/mission/R.java
AAPT := aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/framework-res.apk

all:
	mkdir -p target/classes
	javac -d target/classes $(R)
	$(AAPT) -F target/resources.ap_

# Fails unless each constant of the project's R, ints and the styleable array, has the value in aapt's own R.
test: all
	mkdir -p target/gen
	$(AAPT) -J target/gen
	awk '/ class /{c=$$(NF-1);next} /static final/{d=1;s=""} d{s=s $$0} \
	d&&/;/{d=0;split(s,a,"=");m=split(a[1],w);v=a[2];gsub(/[ \t;]/,"",v);k=c"."w[m]; \
	if(NR==FNR)g[k]=v; else if(g[k]==v)p++; else{f++;print "FAIL",k,v,"aapt:",g[k]}} \
	END{print p+0,"passed,",f+0,"failed";exit f>0||!p}' target/gen/R.java $(R)

.PHONY: all test
