R = src/main/java/com/alnero/zombie/R.java

.PHONY: build test
build:
	mkdir -p target/classes
	javac -d target/classes $(R)
	aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -F target/zombie.ap_

# Each 0x7f id of R must be in the package under its type and name; a dot there reads as R's underscore.
test: build
	aapt dump resources target/zombie.ap_ | awk ' \
		FILENAME == "-" { if (/spec resource/) { split($$4, a, ":"); gsub(/\./, "_", a[2]); have[$$3 " " a[2]] } next } \
		/ class / { type = $$5 } \
		/= 0x7f/ { sub(";", "", $$7); id = $$7 " " type "/" $$5; if (id in have) passed++; else { failed++; print "missing " id } } \
		END { print passed + 0 " passed, " failed + 0 " failed"; exit failed > 0 }' - $(R)
