#!/usr/bin/env python3
"""Lock-file generator for the AAR/jar closure of the app (stdlib only).

Walks the POM graph from seed.txt (and ../android-test-libs/seed.txt) over
HTTP from Maven Central, resolves conflicts Gradle-style (highest requested
version wins, `pin` lines win over everything), maps Kotlin-multiplatform
roots to their -android / -jvm variants (from the Gradle .module file), and
rewrites the <dependencies> between the marker comments of pom.xml (plus the
generated antrun unpack tasks) with every artifact of the closure pinned and
with all transitive following switched off.

Seed file syntax (one per line, '#' comments):
    group:artifact:version          a direct dependency
    pin group:artifact:version      force this version wherever it shows up
    exclude group:artifact          drop it (and what only it brings); '*' ok
Usage: python3 resolve.py [--offline]   (cache: target/resolve-cache)
"""
import functools
import json
import os
import re
import sys
import urllib.error
import urllib.request
import xml.etree.ElementTree as ET
from collections import defaultdict, deque

HERE = os.path.dirname(os.path.abspath(__file__))
REPO = os.environ.get("MAVEN_REPO_URL", "https://repo.maven.apache.org/maven2")
CACHE = os.path.join(HERE, "target", "resolve-cache")
OFFLINE = "--offline" in sys.argv
SKIP_SCOPES = {"test", "provided", "system", "import"}

BEGIN_DEPS = "<!-- BEGIN GENERATED DEPENDENCIES (resolve.py) -->"
END_DEPS = "<!-- END GENERATED DEPENDENCIES -->"
BEGIN_UNPACK = "<!-- BEGIN GENERATED UNPACK (resolve.py) -->"
END_UNPACK = "<!-- END GENERATED UNPACK -->"


# --------------------------------------------------------------- HTTP + cache
def _path(g, a, v, ext):
    return "%s/%s/%s/%s-%s.%s" % (g.replace(".", "/"), a, v, a, v, ext)


def fetch(rel):
    """Text of a repository file, or None if it is not served (cached)."""
    cp = os.path.join(CACHE, rel)
    if os.path.exists(cp):
        with open(cp, encoding="utf-8") as f:
            return f.read()
    if os.path.exists(cp + ".404"):
        return None
    if OFFLINE:
        raise SystemExit("offline and not cached: " + rel)
    data = None
    for attempt in range(3):
        try:
            with urllib.request.urlopen(REPO + "/" + rel, timeout=60) as r:
                data = r.read().decode("utf-8", "replace")
            break
        except urllib.error.HTTPError as e:
            if e.code in (403, 404, 410):
                break
            if attempt == 2:
                raise
        except OSError:
            if attempt == 2:
                raise
    os.makedirs(os.path.dirname(cp), exist_ok=True)
    if data is None:
        open(cp + ".404", "w").close()
        return None
    with open(cp, "w", encoding="utf-8") as f:
        f.write(data)
    return data


def exists(rel):
    """HEAD-check a (binary) repository file (cached)."""
    cp = os.path.join(CACHE, rel + ".exists")
    if os.path.exists(cp):
        with open(cp) as f:
            return f.read().strip() == "yes"
    if OFFLINE:
        raise SystemExit("offline and not cached: " + rel)
    ok = False
    for attempt in range(3):
        try:
            req = urllib.request.Request(REPO + "/" + rel, method="HEAD")
            with urllib.request.urlopen(req, timeout=60) as r:
                ok = r.status == 200
            break
        except urllib.error.HTTPError as e:
            if e.code in (403, 404, 410):
                break
            if attempt == 2:
                raise
        except OSError:
            if attempt == 2:
                raise
    os.makedirs(os.path.dirname(cp), exist_ok=True)
    with open(cp, "w") as f:
        f.write("yes" if ok else "no")
    return ok


# ------------------------------------------------------------------ versions
_QUAL = {"dev": 0, "alpha": 1, "a": 1, "beta": 2, "b": 2, "milestone": 3, "m": 3,
         "rc": 4, "cr": 4, "snapshot": 5, "": 6, "final": 6, "ga": 6,
         "release": 6, "sp": 7}


def _items(v):
    out = []
    for tok in re.findall(r"\d+|[A-Za-z]+", v):
        t = tok.lower()
        out.append((2, int(tok), "") if tok.isdigit() else (1, _QUAL.get(t, 1.5), t))
    return out


def vcmp(x, y):
    """Maven-ComparableVersion-like: 1.0 == 1.0.0 < 1.0.1, 1.0-rc1 < 1.0 < 1.0-sp."""
    a, b = _items(x), _items(y)
    for i in range(max(len(a), len(b))):
        p = a[i] if i < len(a) else None
        q = b[i] if i < len(b) else None
        if p is None:
            p = (2, 0, "") if q[0] == 2 else (1, 6, "")
        if q is None:
            q = (2, 0, "") if p[0] == 2 else (1, 6, "")
        if p != q:
            return -1 if p < q else 1
    return 0


vkey = functools.cmp_to_key(vcmp)


def vmax(vs):
    return max(vs, key=vkey)


def parse_spec(spec):
    """'1.2', '[1.2]', '[1.0,2.0)', ... -> one concrete version."""
    s = spec.strip()
    if not s or s[0] not in "[(":
        return s
    m = re.match(r"[\[(]([^,\])]*)(,([^\])]*))?[\])]", s)
    if not m:
        return s
    lo, hi = m.group(1).strip(), (m.group(3) or "").strip()
    if m.group(2) is None:
        return lo
    return lo or hi


# ---------------------------------------------------------------------- POMs
def _strip(tag):
    return tag.split("}", 1)[-1]


def _child(el, name):
    if el is None:
        return None
    for c in el:
        if _strip(c.tag) == name:
            return c
    return None


def _text(el, name, default=None):
    c = _child(el, name)
    return c.text.strip() if c is not None and c.text else default


def _deps(el):
    out = []
    if el is None:
        return out
    for d in el:
        if _strip(d.tag) != "dependency":
            continue
        excl = []
        for x in (_child(d, "exclusions") or []):
            excl.append((_text(x, "groupId", "*"), _text(x, "artifactId", "*")))
        out.append({
            "g": _text(d, "groupId"), "a": _text(d, "artifactId"),
            "v": _text(d, "version"), "type": _text(d, "type", "jar"),
            "classifier": _text(d, "classifier"), "scope": _text(d, "scope"),
            "optional": _text(d, "optional", "false"), "excl": excl})
    return out


_raw_cache = {}


def raw_pom(g, a, v):
    key = (g, a, v)
    if key not in _raw_cache:
        txt = fetch(_path(g, a, v, "pom"))
        if txt is None:
            _raw_cache[key] = None
        else:
            txt = re.sub(r"^\s*<\?xml[^>]*\?>", "", txt)
            root = ET.fromstring(txt)
            par = _child(root, "parent")
            props = {}
            for p in (_child(root, "properties") or []):
                props[_strip(p.tag)] = (p.text or "").strip()
            _raw_cache[key] = {
                "text": txt,
                "parent": None if par is None else (
                    _text(par, "groupId"), _text(par, "artifactId"), _text(par, "version")),
                "g": _text(root, "groupId"), "a": _text(root, "artifactId"),
                "v": _text(root, "version"), "packaging": _text(root, "packaging"),
                "props": props,
                "dm": _deps(_child(_child(root, "dependencyManagement"), "dependencies")),
                "deps": _deps(_child(root, "dependencies")),
            }
    return _raw_cache[key]


def interp(s, props, depth=0):
    if s is None or "${" not in s or depth > 10:
        return s
    return interp(re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s),
                  props, depth + 1)


_eff_cache = {}


def effective_pom(g, a, v, stack=()):
    """Parent-merged, interpolated POM with BOM imports applied."""
    key = (g, a, v)
    if key in _eff_cache:
        return _eff_cache[key]
    raw = raw_pom(g, a, v)
    if raw is None or key in stack:
        return None
    parent = effective_pom(*raw["parent"], stack=stack + (key,)) if raw["parent"] else None
    props = dict(parent["props"]) if parent else {}
    props.update(raw["props"])
    pg = raw["parent"][0] if raw["parent"] else None
    pv = raw["parent"][2] if raw["parent"] else None
    mg, mv = raw["g"] or pg, raw["v"] or pv
    props.update({"project.groupId": mg, "pom.groupId": mg, "groupId": mg,
                  "project.version": mv, "pom.version": mv, "version": mv,
                  "project.artifactId": raw["a"], "pom.artifactId": raw["a"],
                  "artifactId": raw["a"]})
    if pg:
        props.update({"project.parent.groupId": pg, "project.parent.version": pv,
                      "parent.version": pv, "parent.groupId": pg})

    def fix(d):
        d = dict(d)
        for k in ("g", "a", "v", "type", "classifier", "scope", "optional"):
            d[k] = interp(d[k], props)
        d["excl"] = [(interp(x, props), interp(y, props)) for x, y in d["excl"]]
        return d

    dm = []
    for d in (fix(d) for d in raw["dm"]):
        if d["scope"] == "import":
            bom = effective_pom(d["g"], d["a"], parse_spec(d["v"] or ""), stack + (key,))
            if bom:
                dm.extend(bom["dm"])
        else:
            dm.append(d)
    if parent:
        dm.extend(parent["dm"])
    managed = {}
    for d in dm:
        managed.setdefault((d["g"], d["a"]), d)
    deps = {}
    for d in (parent["deps"] if parent else []) + [fix(d) for d in raw["deps"]]:
        deps[(d["g"], d["a"], d["classifier"])] = d
    out_deps = []
    for d in deps.values():
        m = managed.get((d["g"], d["a"]))
        if not d["v"] and m:
            d = dict(d, v=m["v"])
        if d["scope"] is None and m and m.get("scope"):
            d = dict(d, scope=m["scope"])
        out_deps.append(d)
    own_dm = [fix(d) for d in raw["dm"] if (d.get("scope") or "") != "import"]
    eff = {"g": mg, "a": raw["a"], "v": mv, "packaging": raw["packaging"],
           "props": props, "dm": dm, "deps": out_deps, "own_dm": own_dm,
           "gradle": "published-with-gradle-metadata" in raw["text"]}
    _eff_cache[key] = eff
    return eff


# ------------------------------------------------------- KMP roots / packaging
_redirect_cache = {}


def redirect(g, a, v):
    """KMP root -> (g, a-android|a-jvm, v) from its Gradle .module, else None."""
    key = (g, a, v)
    if key in _redirect_cache:
        return _redirect_cache[key]
    res = None
    eff = effective_pom(g, a, v)
    if eff and eff["gradle"]:
        txt = fetch(_path(g, a, v, "module"))
        if txt:
            mod = json.loads(txt)
            best = {}
            for var in mod.get("variants", []):
                at = var.get("available-at")
                plat = var.get("attributes", {}).get("org.jetbrains.kotlin.platform.type")
                if not at or plat not in ("androidJvm", "jvm"):
                    continue
                if plat == "jvm" and "stubs" in at["module"]:
                    continue
                if at["module"].endswith("-debug") and plat in best:
                    continue
                if plat in best and not best[plat][1].endswith("-debug"):
                    continue
                best[plat] = (at["group"], at["module"], at["version"])
            res = best.get("androidJvm") or best.get("jvm")
    _redirect_cache[key] = res
    return res


_alias = {}


def canon(g, a, v):
    """Follow KMP redirects; a pre-KMP version of a root is taken as a request
    for the variant that newer versions of that root redirect to."""
    seen = set()
    while True:
        r = redirect(g, a, v)
        if not r or r in seen or raw_pom(*r) is None:
            if (g, a) in _alias:
                return _alias[(g, a)] + (v,)
            return g, a, v
        _alias[(g, a)] = (r[0], r[1])
        seen.add(r)
        g, a, v = r


_kind_cache = {}


def kind(g, a, v):
    """'aar', 'jar' or None (pom only / nothing to put on a class path)."""
    key = (g, a, v)
    if key not in _kind_cache:
        eff = effective_pom(g, a, v)
        pk = (eff or {}).get("packaging") or ""
        k = None
        if pk == "aar":
            k = "aar" if exists(_path(g, a, v, "aar")) else None
        elif pk == "pom":
            k = None
        elif pk in ("", "jar", "bundle"):
            if not pk and exists(_path(g, a, v, "aar")):
                k = "aar"
            elif exists(_path(g, a, v, "jar")):
                k = "jar"
            elif exists(_path(g, a, v, "aar")):
                k = "aar"
        else:
            k = "jar" if exists(_path(g, a, v, "jar")) else None
        _kind_cache[key] = k
    return _kind_cache[key]


# ------------------------------------------------------------------- resolver
def read_seed(path):
    deps, pins, excludes = [], {}, set()
    with open(path) as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if not line:
                continue
            parts = line.split()
            if parts[0] == "pin":
                g, a, v = parts[1].split(":")
                pins[(g, a)] = v
            elif parts[0] == "exclude":
                g, a = parts[1].split(":")[:2]
                excludes.add((g, a))
            else:
                g, a, v = parts[0].split(":")
                deps.append((g, a, v))
    return deps, pins, excludes


def _excluded(g, a, excl):
    return any((xg in ("*", g)) and (xa in ("*", a)) for xg, xa in excl)


def best(ga, cands, pins):
    """Pinned version, else the highest candidate that is served."""
    if ga in pins:
        return pins[ga]
    for v in sorted(cands, key=vkey, reverse=True):
        if effective_pom(ga[0], ga[1], v) is not None:
            return v
    return vmax(cands)


def resolve(seeds, pins, excludes, log_out):
    selected = {}
    for rnd in range(30):
        log = []
        requests = defaultdict(set)
        constraints = defaultdict(set)
        why = {}
        queue = deque()

        def request(g, a, v, excl, frm):
            if _excluded(g, a, excl) or _excluded(g, a, excludes):
                return
            g, a, v = canon(g, a, v)
            if _excluded(g, a, excludes):
                return
            requests[(g, a)].add(v)
            why.setdefault((g, a), frm)
            queue.append(((g, a), excl))

        def pick(ga):
            if ga in selected and ga not in pins:
                return selected[ga]
            return best(ga, requests[ga], pins)

        for g, a, v in seeds:
            request(g, a, v, frozenset(), "seed")
        seen = defaultdict(list)
        while queue:
            ga, excl = queue.popleft()
            if any(s <= excl for s in seen[ga]):
                continue
            seen[ga].append(excl)
            v = pick(ga)
            eff = effective_pom(ga[0], ga[1], v)
            if eff is None:
                log.append("NOT SERVED: %s:%s:%s (first wanted by %s)" % (ga[0], ga[1], v, why.get(ga)))
                continue
            for d in eff["own_dm"]:
                if d["g"] == ga[0] and d["v"] and "${" not in d["v"]:
                    constraints[(d["g"], d["a"])].add(parse_spec(d["v"]))
            for d in eff["deps"]:
                if d["scope"] in SKIP_SCOPES or d["optional"] == "true":
                    continue
                if d["type"] == "pom" and d["a"].endswith("-bom"):
                    continue
                if d["a"].endswith("-bom") or d["classifier"] or not d["v"]:
                    if not d["v"]:
                        log.append("no version for %s:%s in %s:%s:%s" % (d["g"], d["a"], ga[0], ga[1], v))
                    continue
                request(d["g"], d["a"], parse_spec(d["v"]), excl | frozenset(d["excl"]),
                        "%s:%s:%s" % (ga[0], ga[1], v))
        new = {}
        for ga, vs in requests.items():
            cands = set(vs)
            for alt in (ga, (ga[0], re.sub(r"-(android|jvm)$", "", ga[1]))):
                cands |= constraints.get(alt, set())
            new[ga] = best(ga, cands, pins)
        n_alias = len(_alias)
        for ga, v in new.items():
            canon(ga[0], ga[1], v)  # a root raised to a KMP version: fold it next round
        if new == selected and n_alias == len(_alias):
            log_out.extend(log)
            for ga, v in sorted(selected.items()):
                if vkey(vmax(requests[ga])) > vkey(v) and ga not in pins:
                    log_out.append("not served: %s:%s:%s, took %s" % (ga[0], ga[1], vmax(requests[ga]), v))
            return selected, requests, why
        selected = new
    raise SystemExit("resolution did not converge")


# -------------------------------------------------------------------- output
def closure(selected):
    out = []
    for (g, a), v in sorted(selected.items()):
        k = kind(g, a, v)
        if k:
            out.append((g, a, v, k))
    return out


def dep_xml(g, a, v, k):
    lines = ["    <dependency>",
             "      <groupId>%s</groupId>" % g,
             "      <artifactId>%s</artifactId>" % a,
             "      <version>%s</version>" % v]
    if k == "aar":
        # provided: copied + unpacked here, its classes ship in this module's jar
        lines += ["      <type>aar</type>", "      <scope>provided</scope>"]
    lines += ["      <exclusions><exclusion><groupId>*</groupId>"
              "<artifactId>*</artifactId></exclusion></exclusions>",
              "    </dependency>"]
    return "\n".join(lines)


def unpack_xml(arts):
    return "\n".join('                <aar file="%s.%s-%s.aar" name="%s__%s"/>' % (g, a, v, g, a)
                     for g, a, v, k in arts if k == "aar")


def splice(text, begin, end, body):
    i, j = text.index(begin), text.index(end)
    indent = re.search(r"[ \t]*$", text[:j]).group(0)
    return text[:i + len(begin)] + "\n" + body + "\n" + indent + text[j:]


def write_pom(pom_path, arts):
    with open(pom_path, encoding="utf-8") as f:
        text = f.read()
    text = splice(text, BEGIN_DEPS, END_DEPS, "\n".join(dep_xml(*x) for x in arts))
    text = splice(text, BEGIN_UNPACK, END_UNPACK, unpack_xml(arts))
    with open(pom_path, "w", encoding="utf-8") as f:
        f.write(text)


def report(name, arts, requests, selected, pins, log):
    aars = sum(1 for x in arts if x[3] == "aar")
    print("%s: %d artifacts (%d aar, %d jar)" % (name, len(arts), aars, len(arts) - aars))
    for ga in sorted(requests):
        vs = requests[ga]
        if len(vs) > 1 or (ga in pins and pins[ga] not in vs):
            print("  conflict %s:%s %s -> %s%s" % (ga[0], ga[1], ",".join(sorted(vs, key=vkey)),
                                                  selected[ga], " (pinned)" if ga in pins else ""))
    for line in sorted(set(log)):
        print("  " + line)


def main():
    test_dir = os.path.join(os.path.dirname(HERE), "android-test-libs")
    seeds, pins, excl = read_seed(os.path.join(HERE, "seed.txt"))
    log = []
    sel, req, _ = resolve(seeds, pins, excl, log)
    main_arts = closure(sel)
    report("android-libs", main_arts, req, sel, pins, log)
    write_pom(os.path.join(HERE, "pom.xml"), main_arts)

    tseeds, tpins, texcl = read_seed(os.path.join(test_dir, "seed.txt"))
    # the main closure is fixed: test libraries resolve against its versions
    allpins = dict(sel)
    allpins.update(pins)
    allpins.update(tpins)
    log = []
    tsel, treq, _ = resolve(seeds + tseeds, allpins, excl | texcl, log)
    for ga, vs in sorted(treq.items()):
        want = best(ga, vs, {})
        if ga in sel and vkey(want) > vkey(sel[ga]):
            log.append("WARNING test libs want %s:%s:%s, main has %s" % (ga[0], ga[1], want, sel[ga]))
    main_gas = {(g, a) for g, a, _, _ in main_arts}
    test_arts = [x for x in closure(tsel) if (x[0], x[1]) not in main_gas]
    report("android-test-libs", test_arts, {k: v for k, v in treq.items() if k not in sel},
           tsel, allpins, log)
    write_pom(os.path.join(test_dir, "pom.xml"), test_arts)


if __name__ == "__main__":
    main()
